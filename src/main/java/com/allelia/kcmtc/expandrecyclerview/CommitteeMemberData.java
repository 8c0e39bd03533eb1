/*
 * Holds one committee member's display and contact strings plus the ids used to reach the member's
 * family. Everything is set once in the constructor and read through getters.
 * CommitteeCategoryAdapter reads the name, position and photo, where an empty photo string stands
 * for no photo.
 */
package com.allelia.kcmtc.expandrecyclerview;

/**
 * One committee member: name, numbers, emails and position, with the member id and the family's
 * id used to open FamilyDetails.
 */
public class CommitteeMemberData {
    private String committee_mem_name, committee_mem_phone1, committee_mem_phone2, committee_mem_email1,
            committee_mem_email2, committee_mem_position, mem_id, hof_id, photo,
            committee_mem_telephone1, committee_mem_telephone2;

    /**
     * All eleven parameters are Strings, so the compiler cannot catch arguments passed in the
     * wrong order; for example, swapping phone1 and email1 still compiles and shows the wrong
     * value.
     */
    public CommitteeMemberData(String committee_mem_name, String committee_mem_phone1, String committee_mem_phone2,
                               String committee_mem_email1, String committee_mem_email2, String committee_mem_position,
                               String mem_id, String hof_id, String photo, String committee_mem_telephone1,
                               String committee_mem_telephone2) {
        this.committee_mem_name = committee_mem_name;
        this.committee_mem_phone1 = committee_mem_phone1;
        this.committee_mem_phone2 = committee_mem_phone2;
        this.committee_mem_email1 = committee_mem_email1;
        this.committee_mem_email2 = committee_mem_email2;
        this.committee_mem_position = committee_mem_position;
        // mem_id identifies the member and hof_id the head of family.
        this.mem_id = mem_id;
        this.hof_id = hof_id;
        this.photo = photo;
        this.committee_mem_telephone1 = committee_mem_telephone1;
        this.committee_mem_telephone2 = committee_mem_telephone2;
    }

    public String getCommittee_mem_name() {
        return committee_mem_name;
    }

    public String getCommittee_mem_phone1() {
        return committee_mem_phone1;
    }

    public String getCommittee_mem_phone2() {
        return committee_mem_phone2;
    }

    public String getCommittee_mem_email1() {
        return committee_mem_email1;
    }

    public String getCommittee_mem_email2() {
        return committee_mem_email2;
    }

    public String getCommittee_mem_position() {
        return committee_mem_position;
    }

    public String getMem_id() {
        return mem_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCommittee_mem_telephone1() {
        return committee_mem_telephone1;
    }

    public String getCommittee_mem_telephone2() {
        return committee_mem_telephone2;
    }
}
