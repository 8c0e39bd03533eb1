package com.allelia.kcmtc.requestModel;

/**
 * Request body asking for the server's dates; has no getters.
 */
public class ModifiedDateRequest {

    /**
     * Carries no modified_date; AutoUpdate reads only worship_date from the reply.
     */
    private String os, android_id, key;

    public ModifiedDateRequest(String os, String android_id, String key) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
    }
}
