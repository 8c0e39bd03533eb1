package com.allelia.kcmtc.model;

/**
 * Holds one item's id, title, date and url as strings set once in the constructor.
 */
public class IMDoothanDataAdapter {
    private String imdoothan_id, imdoothan_title, imdoothan_date, imdoothan_url;

    public IMDoothanDataAdapter(String imdoothan_id, String imdoothan_title, String imdoothan_date, String imdoothan_url) {
        this.imdoothan_id = imdoothan_id;
        this.imdoothan_title = imdoothan_title;
        this.imdoothan_date = imdoothan_date;
        this.imdoothan_url = imdoothan_url;
    }

    /**
     * Each getter name is "get" followed by the field name exactly as written, lowercase start
     * included.
     */
    public String getimdoothan_id() {
        return imdoothan_id;
    }

    public String getimdoothan_title() {
        return imdoothan_title;
    }

    public String getimdoothan_date() {
        return imdoothan_date;
    }

    public String getimdoothan_url() {
        return imdoothan_url;
    }
}
