/*
 * One entry of WorshipTimeResponse's workshiptime list; it has WorshipDataAdapter's four values
 * plus last_modified and del_status, and with no constructor or setters only the response mapping
 * fills its fields.
 */
package com.allelia.kcmtc.model.worshiptime;

/**
 * One worship time; every value, including the delete flag, is a string.
 */
public class Workshiptime {

    private String id;
    private String title;
    private String day;
    private String time;
    private String last_modified;
    private String del_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
