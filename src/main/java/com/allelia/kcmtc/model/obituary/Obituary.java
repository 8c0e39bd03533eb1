package com.allelia.kcmtc.model.obituary;

/**
 * One obituary; the date is an unparsed dd-MM-yyyy string and image is the photo's URL.
 */
public class Obituary {

    private String id;
    private String name;
    /**
     * Only the text is kept here; the stored obituary timestamp in seconds comes from
     * CommonUtil.getTimeStamp.
     */
    private String date;
    private String description;
    private String image;
    private String last_modified;
    /**
     * A string flag, so a deletion check compares text rather than a number.
     */
    private String del_status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
