package com.allelia.kcmtc.model.obituary;

import java.util.List;

/**
 * Response body for obituaries; the field names are the JSON keys.
 */
public class ObituaryResponse {

    private int status;

    /**
     * Stays null when the reply lacks this key, because no default is set.
     */
    private List<Obituary> obituary;

    private String modified_date;

    public int getStatus() {
        return status;
    }

    public List<Obituary> getObituary() {
        return obituary;
    }

    public String getModified_date() {
        return modified_date;
    }
}
