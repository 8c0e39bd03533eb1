/*
 * Carries the four values of a message request with no getters.
 */
package com.allelia.kcmtc.model;

public class ContactRequest {
    private String key, sender, receiver, message;

    /**
     * The constructor takes key last, although the field list declares it first, so callers must
     * pass it as the fourth argument.
     */
    public ContactRequest(String sender, String receiver, String message, String key) {
        this.key = key;
        this.sender = sender;
        this.receiver = receiver;
        this.message = message;
    }
}
