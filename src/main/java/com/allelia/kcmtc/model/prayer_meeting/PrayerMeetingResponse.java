package com.allelia.kcmtc.model.prayer_meeting;

import java.util.List;

/**
 * Response body for prayer meetings; the field names are the JSON keys.
 */
public class PrayerMeetingResponse {

    private int status;

    private List<Meeting> meeting;

    private String modified_date;

    public int getStatus() {
        return status;
    }

    public List<Meeting> getMeeting() {
        return meeting;
    }

    public String getModified_date() {
        return modified_date;
    }
}
