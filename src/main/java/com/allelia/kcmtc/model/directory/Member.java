/*
 * Holds one directory person record: 32 String fields bound to JSON keys by Gson annotations,
 * exposed through getters, and copied through an Android Parcel so records can travel inside
 * DirectoryData. writeToParcel writes the fields in one fixed sequence and the Parcel constructor
 * reads them back in that same sequence. Parcel stores values by position, not by name, so the two
 * lists must stay aligned field for field. Every field is a String, even numeric-looking ones such
 * as coordinates and sort orders, so no parsing or validation happens here.
 */
package com.allelia.kcmtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The key membership_no maps to the camelCase field membershipNo; renaming the Java field
     * leaves JSON binding intact, but changing the annotation string breaks it and leaves the
     * field null.
     */
    @SerializedName("membership_no")
    @Expose
    private String membershipNo;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("petname")
    @Expose
    private String petname;
    @SerializedName("relationid")
    @Expose
    private String relationid;
    /**
     * Held as text, so comparing two values as Strings orders "10" before "9".
     */
    @SerializedName("relation_sort_order")
    @Expose
    private String relationSortOrder;
    @SerializedName("relationship")
    @Expose
    private String relationship;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("civil_id")
    @Expose
    private String civilId;
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("dom")
    @Expose
    private String dom;
    @SerializedName("blood_group")
    @Expose
    private String bloodGroup;
    @SerializedName("in_kuwait")
    @Expose
    private String inKuwait;
    @SerializedName("prayer_group")
    @Expose
    private String prayerGroup;
    @SerializedName("prayer_group_id")
    @Expose
    private String prayerGroupId;
    @SerializedName("residence_location")
    @Expose
    private String residenceLocation;
    @SerializedName("bldg_no")
    @Expose
    private String bldgNo;
    @SerializedName("floor_no")
    @Expose
    private String floorNo;
    @SerializedName("flat_no")
    @Expose
    private String flatNo;
    @SerializedName("address_india")
    @Expose
    private String addressIndia;
    @SerializedName("telephone_india")
    @Expose
    private String telephoneIndia;
    @SerializedName("mobile_india")
    @Expose
    private String mobileIndia;
    @SerializedName("mother_parish")
    @Expose
    private String motherParish;
    @SerializedName("native_parish")
    @Expose
    private String nativeParish;
    @SerializedName("telephone_kuwait")
    @Expose
    private String telephoneKuwait;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("family_photo")
    @Expose
    private String familyPhoto;
    /**
     * Coordinates arrive as text that a caller has to parse; a missing key leaves the field null.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("last_modified")
    @Expose
    private String lastModified;
    /**
     * delStatus and lastModified are kept raw; nothing in this class interprets them.
     */
    @SerializedName("del_status")
    @Expose
    private String delStatus;

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @return The membershipNo
     */
    public String getMembershipNo() {
        return membershipNo;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The petname
     */
    public String getPetname() {
        return petname;
    }

    /**
     * @return The relationid
     */
    public String getRelationid() {
        return relationid;
    }

    /**
     * @return The relationSortOrder
     */
    public String getRelationSortOrder() {
        return relationSortOrder;
    }

    /**
     * @return The relationship
     */
    public String getRelationship() {
        return relationship;
    }

    /**
     * @return The mobile
     */
    public String getMobile() {
        return mobile;
    }

    /**
     * @return The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * @return The civilId
     */
    public String getCivilId() {
        return civilId;
    }

    /**
     * @return The dob
     */
    public String getDob() {
        return dob;
    }

    /**
     * @return The dom
     */
    public String getDom() {
        return dom;
    }

    /**
     * @return The bloodGroup
     */
    public String getBloodGroup() {
        return bloodGroup;
    }

    /**
     * @return The inKuwait
     */
    public String getInKuwait() {
        return inKuwait;
    }

    /**
     * @return The prayerGroup
     */
    public String getPrayerGroup() {
        return prayerGroup;
    }

    /**
     * @return The prayerGroupId
     */
    public String getPrayerGroupId() {
        return prayerGroupId;
    }

    /**
     * @return The residenceLocation
     */
    public String getResidenceLocation() {
        return residenceLocation;
    }

    /**
     * @return The bldgNo
     */
    public String getBldgNo() {
        return bldgNo;
    }

    /**
     * @return The floorNo
     */
    public String getFloorNo() {
        return floorNo;
    }

    /**
     * @return The flatNo
     */
    public String getFlatNo() {
        return flatNo;
    }

    /**
     * @return The addressIndia
     */
    public String getAddressIndia() {
        return addressIndia;
    }

    /**
     * @return The telephoneIndia
     */
    public String getTelephoneIndia() {
        return telephoneIndia;
    }

    /**
     * @return The mobileIndia
     */
    public String getMobileIndia() {
        return mobileIndia;
    }

    /**
     * @return The motherParish
     */
    public String getMotherParish() {
        return motherParish;
    }

    /**
     * @return The nativeParish
     */
    public String getNativeParish() {
        return nativeParish;
    }

    /**
     * @return The telephoneKuwait
     */
    public String getTelephoneKuwait() {
        return telephoneKuwait;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return The familyPhoto
     */
    public String getFamilyPhoto() {
        return familyPhoto;
    }

    /**
     * @return The latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * @return The longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * @return The lastModified
     */
    public String getLastModified() {
        return lastModified;
    }

    /**
     * @return The delStatus
     */
    public String getDelStatus() {
        return delStatus;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 32 fields in declaration order; writeString accepts null, so values absent from
     * the JSON survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor exactly: since every entry is a
        // String, swapping two writes, say name and petname, raises no error but silently puts
        // each value into the other field.
        dest.writeString(this.id);
        dest.writeString(this.membershipNo);
        dest.writeString(this.name);
        dest.writeString(this.petname);
        dest.writeString(this.relationid);
        dest.writeString(this.relationSortOrder);
        dest.writeString(this.relationship);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.civilId);
        dest.writeString(this.dob);
        dest.writeString(this.dom);
        dest.writeString(this.bloodGroup);
        dest.writeString(this.inKuwait);
        dest.writeString(this.prayerGroup);
        dest.writeString(this.prayerGroupId);
        dest.writeString(this.residenceLocation);
        dest.writeString(this.bldgNo);
        dest.writeString(this.floorNo);
        dest.writeString(this.flatNo);
        dest.writeString(this.addressIndia);
        dest.writeString(this.telephoneIndia);
        dest.writeString(this.mobileIndia);
        dest.writeString(this.motherParish);
        dest.writeString(this.nativeParish);
        dest.writeString(this.telephoneKuwait);
        dest.writeString(this.image);
        dest.writeString(this.familyPhoto);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.lastModified);
        // Adding a field means adding a write here and a read at the matching position in the
        // constructor.
        dest.writeString(this.delStatus);
    }

    /**
     * Declared explicitly because the Parcel constructor would otherwise remove Java's implicit
     * no-arg constructor.
     */
    public Member() {
    }

    /**
     * Rebuilds a Member by reading strings in the exact sequence writeToParcel wrote them; reading
     * one too few or too many shifts every later field and misaligns whatever follows in the
     * Parcel.
     */
    protected Member(Parcel in) {
        this.id = in.readString();
        this.membershipNo = in.readString();
        this.name = in.readString();
        this.petname = in.readString();
        this.relationid = in.readString();
        this.relationSortOrder = in.readString();
        this.relationship = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.civilId = in.readString();
        this.dob = in.readString();
        this.dom = in.readString();
        this.bloodGroup = in.readString();
        this.inKuwait = in.readString();
        this.prayerGroup = in.readString();
        this.prayerGroupId = in.readString();
        this.residenceLocation = in.readString();
        this.bldgNo = in.readString();
        this.floorNo = in.readString();
        this.flatNo = in.readString();
        this.addressIndia = in.readString();
        this.telephoneIndia = in.readString();
        this.mobileIndia = in.readString();
        this.motherParish = in.readString();
        this.nativeParish = in.readString();
        this.telephoneKuwait = in.readString();
        this.image = in.readString();
        this.familyPhoto = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.lastModified = in.readString();
        this.delStatus = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, and DirectoryData passes it
     * to createTypedArrayList to rebuild its members list.
     */
    public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes 32 strings from the Parcel's
            // current position.
            return new Member(source);
        }

        @Override
        public Member[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new Member[size];
        }
    };
}
