package com.allelia.kcmtc.model.prayer_meeting;

/**
 * One prayer meeting at a family's home; pm_date is an unparsed dd-MM-yyyy string and the
 * coordinates stay strings.
 */
public class Meeting {

    private String pm_id;
    private String hof_id;
    private String hof_name;
    private String hof_address;
    private String hof_phone1;
    private String hof_phone2;
    private String hof_image;
    private String pm_date;
    private String lat;
    private String lon;
    private String prayer_group;
    private String last_modified;
    private String del_status;

    public String getPm_id() {
        return pm_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getHof_address() {
        return hof_address;
    }

    public String getHof_phone1() {
        return hof_phone1;
    }

    public String getHof_phone2() {
        return hof_phone2;
    }

    public String getHof_image() {
        return hof_image;
    }

    public String getPm_date() {
        return pm_date;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
