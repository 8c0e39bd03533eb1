/*
 * Envelope for flash news: status, response, modified_date and a list of Flashnews items;
 * getFlashnews returns the stored list reference, possibly null.
 */
package com.allelia.kcmtc.model.flashnews;

import java.util.List;

public class FlashNewsResponse {

    private String response;

    private int status;

    private List<Flashnews> flashnews;

    private String modified_date;

    public String getResponse() {
        return response;
    }

    public int getStatus() {
        return status;
    }

    public List<Flashnews> getFlashnews() {
        return flashnews;
    }

    public String getModified_date() {
        return modified_date;
    }
}
