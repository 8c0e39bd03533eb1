/*
 * Carries a directory result (status, response text, modified_date and a list of Member records)
 * and implements Parcelable so the whole result, members included, can be flattened into a Parcel
 * and rebuilt. writeToParcel and the Parcel constructor handle the four fields in the same order,
 * and the member list is delegated to Member's own CREATOR.
 */
package com.allelia.kcmtc.model.directory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectoryData implements Parcelable {

    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("members")
    @Expose
    private List<Member> members;

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getModified_date() {
        return modified_date;
    }

    public List<Member> getMembers() {
        return members;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.response);
        dest.writeString(this.modified_date);
        // writeTypedList calls each Member's writeToParcel; a null list is written as a length
        // marker of -1, so the reader gets null back rather than an empty list.
        dest.writeTypedList(this.members);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes Java's implicit no-arg
     * constructor.
     */
    public DirectoryData() {
    }

    protected DirectoryData(Parcel in) {
        this.status = in.readInt();
        this.response = in.readString();
        this.modified_date = in.readString();
        // Read last because it was written last; Member.CREATOR rebuilds each element.
        this.members = in.createTypedArrayList(Member.CREATOR);
    }

    public static final Parcelable.Creator<DirectoryData> CREATOR = new Parcelable.Creator<DirectoryData>() {
        @Override
        public DirectoryData createFromParcel(Parcel source) {
            return new DirectoryData(source);
        }

        @Override
        public DirectoryData[] newArray(int size) {
            return new DirectoryData[size];
        }
    };
}
