package com.allelia.kcmtc.model.prayer_meeting;

import com.allelia.kcmtc.model.MeetingAdapterData;

import java.util.List;

/**
 * Response body for prayer meetings; the field names are the JSON keys.
 */
public class PrayerMeetingResponse {

    private int status;

    /**
     * Each item has a del_status; AutoUpdate deletes the "1" rows by pm_id and upserts the rest.
     */
    private List<MeetingAdapterData> meeting;

    private String modified_date;

    public int getStatus() {
        return status;
    }

    public List<MeetingAdapterData> getMeeting() {
        return meeting;
    }

    public String getModified_date() {
        return modified_date;
    }
}
