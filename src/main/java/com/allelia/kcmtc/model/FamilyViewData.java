/*
 * Holds one family member's details as seven strings. The constructor stores them and the getters
 * return them unchanged, with no parsing of dob, wedding or bloodgroup.
 */
package com.allelia.kcmtc.model;

public class FamilyViewData {
    private String relation, family_mem_name, dob, bloodgroup, wedding, phone, landline;

    /**
     * Argument order is relation, name, dob, bloodgroup, wedding, phone, landline, and it must
     * match that order, because every parameter is a String and a swap would still compile.
     */
    public FamilyViewData(String relation, String family_mem_name, String dob, String bloodgroup, String wedding, String phone, String landline) {
        this.relation = relation;
        this.family_mem_name = family_mem_name;
        this.dob = dob;
        this.bloodgroup = bloodgroup;
        this.wedding = wedding;
        this.phone = phone;
        this.landline = landline;
    }

    public String getPhone() {
        return phone;
    }

    public String getLandline() {
        return landline;
    }

    public String getDob() {
        return dob;
    }

    public String getBloodgroup() {
        return bloodgroup;
    }

    public String getWedding() {
        return wedding;
    }

    public String getRelation() {
        return relation;
    }

    public String getFamily_mem_name() {
        return family_mem_name;
    }
}
