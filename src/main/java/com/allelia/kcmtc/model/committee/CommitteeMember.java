/*
 * Holds one member from a committee position; AutoUpdate.committee passes all six values to
 * db.insertCommittee beside its category and position. With no constructor or setters, only the
 * response mapping fills them.
 */
package com.allelia.kcmtc.model.committee;

/**
 * One member holding a committee position; id is the member's directory id.
 */
public class CommitteeMember {

    private String id;
    private String name;
    private String phone;
    private String phone1;
    private String email1;
    private String email2;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getEmail1() {
        return email1;
    }

    public String getEmail2() {
        return email2;
    }
}
