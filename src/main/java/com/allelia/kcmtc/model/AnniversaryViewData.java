/*
 * Holds one anniversary entry as nine strings that are set once in the constructor and returned
 * unchanged by the getters. No value is checked, so any getter may return null or an empty string
 * if that is what was passed in.
 */
package com.allelia.kcmtc.model;

public class AnniversaryViewData {

    private String id, hof_id, name, image, prayer_group, phone1, phone2, telephone1, telephone2;

    /**
     * The new_image_url argument is stored as image and read back through getImage. phone1/phone2
     * and telephone1/telephone2 are separate pairs, each kept in the order given.
     */
    public AnniversaryViewData(String id, String hof_id, String name, String new_image_url, String prayer_group, String phone1, String phone2, String telephone1, String telephone2) {
        this.id = id;
        this.hof_id = hof_id;
        this.name = name;
        this.image = new_image_url;
        this.prayer_group = prayer_group;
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

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getImage() {
        return image;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }
}
