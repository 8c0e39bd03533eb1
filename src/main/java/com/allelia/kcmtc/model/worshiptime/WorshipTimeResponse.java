package com.allelia.kcmtc.model.worshiptime;

import java.util.List;

/**
 * Response body for worship times; the list field keeps the key's spelling, so changing it breaks
 * the mapping.
 */
public class WorshipTimeResponse {

    private int status;

    private List<Workshiptime> workshiptime;

    /**
     * This is the response's own date, separate from ModifiedData.worship_date, which AutoUpdate
     * stores as the server's worship date.
     */
    private String modified_date;

    public int getStatus() {
        return status;
    }

    public List<Workshiptime> getWorkshiptime() {
        return workshiptime;
    }

    public String getModified_date() {
        return modified_date;
    }
}
