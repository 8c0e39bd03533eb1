package com.allelia.kcmtc.model;

/**
 * Holds one message text and its sender as set in the constructor.
 */
public class SmsChanged {
    private String Msg, From;

    public SmsChanged(String msg, String from) {
        Msg = msg;
        From = from;
    }

    public String getMsg() {
        return Msg;
    }

    public String getFrom() {
        return From;
    }
}
