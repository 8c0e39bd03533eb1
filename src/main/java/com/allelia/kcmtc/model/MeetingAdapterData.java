/*
 * Holds one meeting entry: its own pm_id and date, the host household's id, name, address, two
 * phones and image, a lat/lon pair kept as strings, a last_modified value and a prayer group. All
 * fields are private and have no setters, so the constructor is the only place in this class that
 * assigns them. Callers get the values back unchanged through the getters.
 */
package com.allelia.kcmtc.model;

public class MeetingAdapterData {

    private String pm_id, hof_id, hof_name, hof_address, hof_phone1, hof_phone2, hof_image, pm_date, lat, lon, last_modified, prayer_group;
    // Set only in the server's prayer_meetings.php reply, where "1" means the meeting was deleted.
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

    public String getLast_modified() {
        return last_modified;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    /**
     * Returns null for any object built with the constructor below, since del_status is not among
     * the twelve values it assigns.
     */
    public String getDel_status() {
        return del_status;
    }

    /**
     * All twelve arguments are strings in the same order as the field list. Because a swapped pair
     * still compiles, the order must be checked by eye.
     */
    public MeetingAdapterData(String pm_id, String hof_id, String hof_name, String hof_address, String hof_phone1, String hof_phone2, String hof_image, String pm_date, String lat, String lon, String last_modified, String prayer_group) {
        this.pm_id = pm_id;
        this.hof_id = hof_id;
        this.hof_name = hof_name;
        this.hof_address = hof_address;
        this.hof_phone1 = hof_phone1;
        this.hof_phone2 = hof_phone2;
        this.hof_image = hof_image;
        this.pm_date = pm_date;
        this.lat = lat;
        this.lon = lon;
        this.last_modified = last_modified;
        this.prayer_group = prayer_group;
    }
}
