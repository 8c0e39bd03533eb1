package com.allelia.kcmtc.model;

/**
 * Holds one obituary entry as five strings: id, name, description, date and url. They are stored
 * by the constructor and returned as given by the getters.
 */
public class ObituaryDataAdapter {
    private String id, obituary_name, description, date, url;

    public ObituaryDataAdapter(String id, String obituary_name, String description, String date, String url) {
        this.id = id;
        this.obituary_name = obituary_name;
        this.description = description;
        this.date = date;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getObituary_name() {
        return obituary_name;
    }

    public String getDescription() {
        return description;
    }

    public String getDate() {
        return date;
    }
}
