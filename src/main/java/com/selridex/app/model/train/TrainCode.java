/*
 * Pairs a station name with a code, both mutable strings filled by Gson, the two-argument
 * constructor or the setters, and parcelled as two strings in a fixed order.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainCode implements Parcelable {

    @SerializedName("stationName")
    private String stationName;

    @SerializedName("code")
    private String code;

    /**
     * Leaves both fields null until Gson or the setters fill them.
     */
    public TrainCode() {
    }

    public TrainCode(String stationName, String code) {
        this.stationName = stationName;
        this.code = code;
    }

    // Parcelable implementation

    public static final Parcelable.Creator<TrainCode> CREATOR = new Parcelable.Creator<TrainCode>() {
        @Override
        public TrainCode createFromParcel(Parcel in) {
            // Rebuilds through the protected Parcel constructor.
            return new TrainCode(in);
        }

        @Override
        public TrainCode[] newArray(int size) {
            return new TrainCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // stationName must be written first because the Parcel constructor reads it first;
        // swapping the order would swap the two values.
        dest.writeString(stationName);
        dest.writeString(code);
    }

    protected TrainCode(Parcel in) {
        stationName = in.readString();
        code = in.readString();
    }

    // Accessors

    public String getCode() {
        return code;
    }

    public String getStationName() {
        return stationName;
    }
    
    public void setCode(String code) {
        this.code = code;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
