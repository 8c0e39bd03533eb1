/*
 * Carries one IMDoothanResponse entry to AutoUpdate.publications, which deletes the row by id when
 * del_status is "1" and otherwise turns date into a 12:01 timestamp before updating or inserting
 * it.
 */
package com.allelia.kcmtc.model.imdoothan;

/**
 * One publication; url is its PDF, the date an unparsed dd-MM-yyyy string.
 */
public class Immanueldoothan {

    private String id;
    private String date;
    private String title;
    private String url;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
