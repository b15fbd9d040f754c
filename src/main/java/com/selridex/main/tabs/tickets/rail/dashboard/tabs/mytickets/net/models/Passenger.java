/*
 * Models a passenger as a photocard id and a full name. It is filled by Gson from the hyphenated
 * JSON keys, by the public constructor, or from a Parcel.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Passenger implements Parcelable {

    @SerializedName("photocard-id")
    private String photoId;

    @SerializedName("full-name")
    private String fullName;

    /**
     * The field order here must match writeToParcel: photoId, then fullName. Both are plain
     * strings, so a null that was written comes back as null.
     */
    protected Passenger(Parcel in) {
        photoId = in.readString();
        fullName = in.readString();
    }

    public Passenger(String photoId, String fullName) {
        this.photoId = photoId;
        this.fullName = fullName;
    }

    public static final Creator<Passenger> CREATOR = new Creator<Passenger>() {
        @Override
        public Passenger createFromParcel(Parcel in) {
            return new Passenger(in);
        }

        @Override
        public Passenger[] newArray(int size) {
            return new Passenger[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(photoId);
        dest.writeString(fullName);
    }

    public String getPhotoId() {
        return photoId;
    }

    public String getFullName() {
        return fullName;
    }
}
