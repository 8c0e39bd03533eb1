package com.allelia.kcmtc.model;

/**
 * The fields are package-private, so classes in com.allelia.kcmtc.model can read them without the
 * getters.
 */
public class MemberLocationModel {
    String member_name, member_id, member_distance;

    /**
     * Distance is kept as a string and not converted to a number.
     */
    public MemberLocationModel(String member_name, String member_id, String member_distance) {
        this.member_name=member_name;
        this.member_id=member_id;
        this.member_distance=member_distance;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getMember_distance() {
        return member_distance;
    }
}
