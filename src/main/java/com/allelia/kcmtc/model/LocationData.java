/*
 * Packs the values of a location message, with lat and lon held as strings. It has no getters.
 */
package com.allelia.kcmtc.model;

public class LocationData {

    private String os, key,lat,lon,userid;

    public LocationData(String os, String key, String lat, String lon, String userid) {
        this.os = os;
        this.key = key;
        this.lat=lat;
        this.lon=lon;
        this.userid=userid;
    }

}
