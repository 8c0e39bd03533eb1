package com.allelia.kcmtc.model.news_event;

import java.util.List;

/**
 * Response body for announcements; the field names are the JSON keys, so they keep the snake_case
 * spelling.
 */
public class NewsEventResponse {

    private int status;

    private List<NewsEvent> news_event;

    /**
     * Saved as news_event_date after a status 1 reply and sent with the next request.
     */
    private String modified_date;

    public int getStatus() {
        return status;
    }

    public List<NewsEvent> getNews_event() {
        return news_event;
    }

    public String getModified_date() {
        return modified_date;
    }
}
