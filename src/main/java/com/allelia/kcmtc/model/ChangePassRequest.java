/*
 * Bundles the five values of a password-change request. With no getters, the fields can be read
 * only through reflection once the object is built.
 */
package com.allelia.kcmtc.model;

public class ChangePassRequest {
    private String os, android_id, key, password, userid;

    public ChangePassRequest(String os, String android_id, String key, String password, String userid) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.password = password;
        this.userid = userid;
    }
}
