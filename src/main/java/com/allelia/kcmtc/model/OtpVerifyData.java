package com.allelia.kcmtc.model;

/**
 * Packs the values of an OTP check. It has no getters to read them back.
 */
public class OtpVerifyData {
    private String os, android_id, key, mobile_no, otp_code;

    /**
     * The argument named otp_status is stored in the field otp_code.
     */
    public OtpVerifyData(String os, String android_id, String key, String mobile_no, String otp_status) {
        this.os = os;
        this.android_id = android_id;
        this.key = key;
        this.mobile_no = mobile_no;
        this.otp_code = otp_status;
    }
}
