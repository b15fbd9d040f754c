/*
 * Wraps the location of a place details entry. The location is read from the JSON location field
 * and parceled as one nested Parcelable. An instance can be built empty and filled with
 * setLocation, or rebuilt from a Parcel through CREATOR.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailsAttributes implements Parcelable {

    public PlaceDetailsAttributes() {
    }

    @SerializedName("location")
    private PlaceDetailsLocation location;

    public PlaceDetailsLocation getLocation() {
        return location;
    }

    public void setLocation(PlaceDetailsLocation location) {
        this.location = location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PlaceDetailsAttributes(Parcel in) {
        // Passes PlaceDetailsLocation's class loader so the framework can find that class's
        // CREATOR. A null location written by writeToParcel comes back as null.
        location = in.readParcelable(PlaceDetailsLocation.class.getClassLoader());
    }

    public static final Creator<PlaceDetailsAttributes> CREATOR = new Creator<PlaceDetailsAttributes>() {
        @Override
        public PlaceDetailsAttributes createFromParcel(Parcel in) {
            return new PlaceDetailsAttributes(in);
        }

        @Override
        public PlaceDetailsAttributes[] newArray(int size) {
            return new PlaceDetailsAttributes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(location, i);
    }
}
