/*
 * Gson model of one point, mapping the JSON keys lat and lng to boxed Double values that stay null
 * when a key is absent. Its parcel constructor and writeToParcel log the parcel at verbose level
 * through Logger2.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.log.Logger2;

public class BusDalreNiaCoords implements Parcelable {

    @SerializedName("lat")
    private Double latitude;

    @SerializedName("lng")
    private Double longitude;

    protected BusDalreNiaCoords(Parcel in) {
        Logger2.tag("BusDalreNiaCoords").verbose("BusDalreNiaCoords: " + in);
    }

    public static final Creator<BusDalreNiaCoords> CREATOR = new Creator<BusDalreNiaCoords>() {
        @Override
        public BusDalreNiaCoords createFromParcel(Parcel in) {
            return new BusDalreNiaCoords(in);
        }

        @Override
        public BusDalreNiaCoords[] newArray(int size) {
            return new BusDalreNiaCoords[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the boxed value, so a caller unboxing it to double gets a NullPointerException when
     * lat was missing from the JSON.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Logger2.tag("BusDalreNiaCoords").verbose("writeToParcel: " + parcel);
    }
}
