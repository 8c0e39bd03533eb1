package com.allelia.kcmtc.model.modified;

/**
 * Response body with the server's date per section; worship_date is the one saved for
 * SharedPrefsUtils.get_worship_server.
 */
public class ModifiedData {

    /**
     * AutoUpdate stores worship_date only when this is 1.
     */
    private int status;

    private String worship_date;

    public int getStatus() {
        return status;
    }

    public String getWorship_date() {
        return worship_date;
    }
}
