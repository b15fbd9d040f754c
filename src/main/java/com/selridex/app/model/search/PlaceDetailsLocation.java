/*
 * The coordinates of a place, filled by Gson from the lat and lng keys into latitude and
 * longitude, and parcelled as two doubles so they can travel with the place between screens.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * Where a place is.
 */
public class PlaceDetailsLocation implements Parcelable {

    @SerializedName("lat")
    private double latitude;

    @SerializedName("lng")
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
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    protected PlaceDetailsLocation(Parcel in) {
        // Latitude is read first and longitude second, matching writeToParcel; a key absent from
        // the JSON leaves its value at 0.0.
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    public static final Creator<PlaceDetailsLocation> CREATOR = new Creator<PlaceDetailsLocation>() {
        @Override
        public PlaceDetailsLocation createFromParcel(Parcel in) {
            return new PlaceDetailsLocation(in);
        }

        @Override
        public PlaceDetailsLocation[] newArray(int size) {
            return new PlaceDetailsLocation[size];
        }
    };
}
