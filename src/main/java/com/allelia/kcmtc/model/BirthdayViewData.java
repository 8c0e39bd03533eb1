/*
 * Holds one birthday entry as ten strings that are set in the constructor and read back unchanged
 * through the getters. Besides the person's own id and name, it carries hof_id and hof_name for a
 * linked household entry and the person's relation to it.
 */
package com.allelia.kcmtc.model;

public class BirthdayViewData {
    private String id, hof_id, name, image, relation, hof_name, phone1, phone2, telephone1, telephone2;

    /**
     * Arguments are stored in the order given, except that new_image_url goes into image and is
     * returned by getImage. No argument is checked, so null passes straight through to the
     * getters.
     */
    public BirthdayViewData(String id, String hof_id, String name, String new_image_url, String relation, String hof_name, String phone1, String phone2, String telephone1, String telephone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = new_image_url;
        this.relation = relation;
        this.hof_name = hof_name;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.telephone1 = telephone1;
        this.telephone2 = telephone2;
    }

    public String getTelephone1() {
        return telephone1;
    }

    public String getTelephone2() {
        return telephone2;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRelation() {
        return relation;
    }

    public String getImage() {
        return image;
    }

    public String getHof_name() {
        return hof_name;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
