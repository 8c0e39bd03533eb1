package com.allelia.kcmtc.model;

/**
 * Holds one member listing as eight strings: household id, name, photo url, prayer group name and
 * id, address, an internal id and a pet name.
 */
public class ParishMemberData {

    private String hof_id, name, photo_url, prayer_group, prayer_group_id, address, internalId, petname;

    /**
     * The reg_id argument is stored as internalId and returned by getInternalId. prayer_group and
     * prayer_group_id are separate values that the constructor never checks against each other.
     */
    public ParishMemberData(String hof_id, String name, String photo_url, String prayer_group, String prayer_group_id, String address, String reg_id, String petname) {
        this.hof_id = hof_id;
        this.name = name;
        this.photo_url = photo_url;
        this.prayer_group = prayer_group;
        this.prayer_group_id = prayer_group_id;
        this.address = address;
        this.internalId = reg_id;
        this.petname = petname;

    }

    public String getPetname() {
        return petname;
    }

    public String getInternalId() {
        return internalId;
    }

    public String getPrayer_group_id() {
        return prayer_group_id;
    }

    public String getHof_id() {
        return hof_id;
    }

    public String getName() {
        return name;
    }

    public String getPhoto_url() {
        return photo_url;
    }

    public String getPrayer_group() {
        return prayer_group;
    }

    public String getAddress() {
        return address;
    }
}
