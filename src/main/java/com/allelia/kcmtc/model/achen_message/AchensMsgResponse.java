/*
 * Wraps one message reply: a numeric status, response text, a modified_date string and a single
 * Messages record, which are all read through getters and never set here.
 */
package com.allelia.kcmtc.model.achen_message;

public class AchensMsgResponse {

    private int status;
    private String response;
    private String modified_date;
    private Messages messages;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public Messages getMessages() {
        return messages;
    }
}
