/*
 * Holds a position as Gson reads it from the "latitude" and "longitude" keys, and carries it
 * between screens through a Parcel.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Where a stop or station is.
 */
public class Coords implements Parcelable {

    @SerializedName("latitude")
    private double latitude;

    @SerializedName("longitude")
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes latitude then longitude; the Parcel constructor reads them back in the same
        // order, so the two must change together.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected Coords(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Android uses CREATOR to rebuild a Coords from a Parcel or to make an empty array of them.
     */
    public static final Creator<Coords> CREATOR = new Creator<Coords>() {
        @Override
        public Coords createFromParcel(Parcel in) {
            return new Coords(in);
        }

        @Override
        public Coords[] newArray(int size) {
            return new Coords[size];
        }
    };
}
