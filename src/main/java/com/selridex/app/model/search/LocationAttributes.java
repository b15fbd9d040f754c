/*
 * Holds a location's name together with the nlc and crs codes and a tod flag. All four can be read
 * and changed through getters and setters. Instances come from JSON, from one of two constructors,
 * or from a Parcel that stores the four values in declaration order.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationAttributes implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("nlc")
    private String nlc;

    @SerializedName("crs")
    private String crs;

    @SerializedName("tod")
    private boolean tod;

    public String getCrs() {
        return crs;
    }

    public String getName() {
        return name;
    }

    public String getNlc() {
        return nlc;
    }

    public boolean isTod() {
        return tod;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNlc(String nlc) {
        this.nlc = nlc;
    }

    public void setTod(boolean tod) {
        this.tod = tod;
    }

    public LocationAttributes(String name, String nlc, String crs, boolean tod) {
        this.name = name;
        this.nlc = nlc;
        this.crs = crs;
        this.tod = tod;
    }

    /**
     * Sets only the name. nlc and crs stay null and tod stays false until the setters or the full
     * constructor assign them.
     */
    public LocationAttributes(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(name);
        parcel.writeString(nlc);
        parcel.writeString(crs);
        // The boolean travels as an int: true writes 1 and false writes 0.
        parcel.writeInt(tod ? 1 : 0);
    }

    protected LocationAttributes(Parcel in) {
        name = in.readString();
        nlc = in.readString();
        crs = in.readString();
        // Only exactly 1 reads back as true, so a 2 at this position would give false.
        // writeToParcel only ever writes 0 or 1 here.
        tod = in.readInt() == 1;
    }

    public static final Creator<LocationAttributes> CREATOR = new Creator<LocationAttributes>() {
        @Override
        public LocationAttributes createFromParcel(Parcel in) {
            return new LocationAttributes(in);
        }

        @Override
        public LocationAttributes[] newArray(int size) {
            return new LocationAttributes[size];
        }
    };
}
