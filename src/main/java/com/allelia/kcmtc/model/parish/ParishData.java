/*
 * Carries the parish reply to AutoUpdate.parish: when status is 1 the old parish row is deleted,
 * one new row is inserted from the parish_ fields, and then modified_date is saved as the next
 * request's date. Any other status leaves the row and the date unchanged.
 */
package com.allelia.kcmtc.model.parish;

/**
 * Response body holding the parish's details beside the status and modified date; the field names
 * are the JSON keys.
 */
public class ParishData {

    /**
     * Compared against 1 only; any other value means nothing is written.
     */
    private int status;
    /**
     * Saved through SharedPrefsUtils.set_parish_date, unlike parish_last_modified, which goes into
     * the stored row itself.
     */
    private String modified_date;
    private String parish_id;
    private String parish_name;
    private String parish_vicar_id;
    private String parish_address;
    private String parish_image;
    private String parish_email;
    private String parish_website;
    private String parish_phone;
    private String parish_phone1;
    private String parish_landline1;
    private String parish_landline2;
    /**
     * Latitude and longitude stay strings and reach the database unparsed.
     */
    private String parish_latitude;
    private String parish_longitude;
    private String parish_last_modified;

    public int getStatus() {
        return status;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getParish_id() {
        return parish_id;
    }

    public String getParish_name() {
        return parish_name;
    }

    public String getParish_vicar_id() {
        return parish_vicar_id;
    }

    public String getParish_address() {
        return parish_address;
    }

    public String getParish_image() {
        return parish_image;
    }

    public String getParish_email() {
        return parish_email;
    }

    public String getParish_website() {
        return parish_website;
    }

    public String getParish_phone() {
        return parish_phone;
    }

    public String getParish_phone1() {
        return parish_phone1;
    }

    public String getParish_landline1() {
        return parish_landline1;
    }

    public String getParish_landline2() {
        return parish_landline2;
    }

    public String getParish_latitude() {
        return parish_latitude;
    }

    public String getParish_longitude() {
        return parish_longitude;
    }

    public String getParish_last_modified() {
        return parish_last_modified;
    }
}
