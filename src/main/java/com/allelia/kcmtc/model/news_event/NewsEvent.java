/*
 * Holds one entry of NewsEventResponse's news_event list; every field, del_status and
 * last_modified included, is a string, and with no constructor or setters only the response
 * mapping fills them.
 */
package com.allelia.kcmtc.model.news_event;

/**
 * One announcement; the date is an unparsed dd-MM-yyyy string.
 */
public class NewsEvent {

    private String id;
    private String date;
    private String title;
    private String content;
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

    public String getContent() {
        return content;
    }

    public String getLast_modified() {
        return last_modified;
    }

    public String getDel_status() {
        return del_status;
    }
}
