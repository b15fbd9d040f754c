/*
 * Pairs a rail calling point with a float distance from the station, parsed by Gson from point and
 * distance-from. It is Parcelable, writing the nested RailDalreNia through its own writeToParcel
 * before the float. Equality builds on RailDalreNia.equals, so two instances match only for the
 * same stop and leg at the same distance.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LastRailDalreNia implements Parcelable{

    @SerializedName("point")
    private RailDalreNia railDalreNia;

    @SerializedName("distance-from")
    private float distanceFromTheStation;

    protected LastRailDalreNia(Parcel in) {
        railDalreNia = in.readParcelable(RailDalreNia.class.getClassLoader());
        // The float is read after the nested point, matching writeToParcel; reading it first would
        // consume the point's bytes.
        distanceFromTheStation = in.readFloat();
    }

    public static final Creator<LastRailDalreNia> CREATOR = new Creator<LastRailDalreNia>() {
        @Override
        public LastRailDalreNia createFromParcel(Parcel in) {
            return new LastRailDalreNia(in);
        }

        @Override
        public LastRailDalreNia[] newArray(int size) {
            return new LastRailDalreNia[size];
        }
    };

    public RailDalreNia getRailDalreNia() {
        return railDalreNia;
    }

    public float getDistanceFromTheStation() {
        return distanceFromTheStation;
    }

    /**
     * Equal only when distances are exactly equal as floats and the points are equal. A null
     * railDalreNia here throws NullPointerException.
     */
    @Override
    public boolean equals(Object objects) {
        if (objects == null){
            return false;
        }
        if (!(objects instanceof LastRailDalreNia)){
            return false;
        } else {
            // Float == here treats 0.0f and -0.0f as equal, while a NaN distance makes an instance
            // unequal even to itself.
            return (distanceFromTheStation == ((LastRailDalreNia) objects).getDistanceFromTheStation()
                    && railDalreNia.equals(((LastRailDalreNia) objects).getRailDalreNia()));
        }
    }

    /**
     * Uses the point only, as equal instances have equal points.
     */
    @Override
    public int hashCode() {
        return railDalreNia.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(railDalreNia, flags);
        dest.writeFloat(distanceFromTheStation);
    }
}
