package com.allelia.kcmtc.requestModel;

/**
 * Request body of the directory; has no getters. The modified_date value is stored unchanged.
 */
public class InitLoadRequest {

    private String os, android_id, key, modified_date;

    /**
     * AutoUpdate fills key with generateKey, which returns the same Android ID as android_id.
     */
    public InitLoadRequest(String os, String android_id, String key, String modified_date) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.modified_date = modified_date;
    }
}
