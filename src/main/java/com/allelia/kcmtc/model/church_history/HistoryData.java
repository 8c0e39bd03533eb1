/*
 * Envelope around one History record with status, response text and modified_date; getHistory
 * returns null when no history was assigned.
 */
package com.allelia.kcmtc.model.church_history;

public class HistoryData {

    private int status;

    private String response;

    private String modified_date;

    private History history;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public History getHistory() {
        return history;
    }
}
