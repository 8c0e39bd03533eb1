/*
 * A single history record (id, history_text, last_modified), all stored as Strings and exposed
 * only through getters.
 */
package com.allelia.kcmtc.model.church_history;

public class History {

    private String id;

    private String history_text;

    private String last_modified;

    public String getId() {
        return id;
    }

    public String getHistory_text() {
        return history_text;
    }

    public String getLast_modified() {
        return last_modified;
    }
}
