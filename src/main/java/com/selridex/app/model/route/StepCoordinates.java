/*
 * One latitude and longitude point of a route step, filled by Gson from the lat and lng keys and
 * sent between screens as two doubles in a Parcel.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A point of a route step.
 */
public class StepCoordinates implements Parcelable {

    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    protected StepCoordinates(Parcel in) {
        // Reads latitude before longitude, the order writeToParcel writes them; reversing either
        // side alone would swap the coordinates of every point.
        lat = in.readDouble();
        lng = in.readDouble();
    }

    public static final Creator<StepCoordinates> CREATOR = new Creator<StepCoordinates>() {
        @Override
        public StepCoordinates createFromParcel(Parcel in) {
            return new StepCoordinates(in);
        }

        @Override
        public StepCoordinates[] newArray(int size) {
            return new StepCoordinates[size];
        }
    };
}
