/*
 * Pairs a bus stop name with its code, filled by Gson from JSON or rebuilt from a Parcel when
 * passed between Android components.
 */
package com.selridex.app.model.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusCode implements Parcelable {

    @SerializedName("busStopName")
    private String busStopName;

    @SerializedName("code")
    private String code;

    /**
     * Leaves both fields null until the setters run or Gson fills them.
     */
    public BusCode() {
    }

    public BusCode(String stopName, String code) {
        this.busStopName = stopName;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Name is written before code, and the Parcel constructor reads them back in that order, so
     * both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.busStopName);
        dest.writeString(this.code);
    }

    /**
     * Called through CREATOR. Either string comes back null if it was null when written.
     */
    protected BusCode(Parcel in) {
        this.busStopName = in.readString();
        this.code = in.readString();
    }

    public static final Creator<BusCode> CREATOR = new Creator<BusCode>() {
        @Override
        public BusCode createFromParcel(Parcel source) {
            return new BusCode(source);
        }

        @Override
        public BusCode[] newArray(int size) {
            return new BusCode[size];
        }
    };

    public String getBusStopName() {
        return busStopName;
    }

    public String getCode() {
        return code;
    }

    public void setBusStopName(String busStopName) {
        this.busStopName = busStopName;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
