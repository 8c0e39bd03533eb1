package com.allelia.kcmtc.requestModel;

/**
 * Has no getters. Argument order is os, modified_date, key; os is a number here, not a name.
 */
public class ObituaryRequest {

    private int os;
    private String modified_date, key;

    /**
     * The date comes second here, while InitLoadRequest takes it last.
     */
    public ObituaryRequest(int os, String modified_date, String key) {
        this.os = os;
        this.modified_date = modified_date;
        this.key = key;
    }
}
