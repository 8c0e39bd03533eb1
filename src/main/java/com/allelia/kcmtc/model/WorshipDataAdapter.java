package com.allelia.kcmtc.model;

/**
 * Immutable worship row. Argument order is id, title, day, time.
 */
public class WorshipDataAdapter {
    /**
     * Only title, day and time can be read back; id is stored but has no getter.
     */
    private String id, title, day, time;

    public WorshipDataAdapter(String id, String title, String day, String time) {
        this.id = id;
        this.title = title;
        this.day = day;
        this.time = time;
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
}
