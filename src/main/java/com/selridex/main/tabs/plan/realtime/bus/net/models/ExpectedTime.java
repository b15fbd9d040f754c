/*
 * Holds one upcoming arrival: a time in seconds and a flag saying whether it comes from live
 * tracking. Gson fills it from the hyphenated JSON keys, and as a Parcelable it can pass between
 * Android components. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them: the int first, then the live flag as a byte.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExpectedTime implements Parcelable {
    public static final Creator<ExpectedTime> CREATOR = new Creator<ExpectedTime>() {
        @Override
        public ExpectedTime createFromParcel(Parcel in) {
            return new ExpectedTime(in);
        }

        @Override
        public ExpectedTime[] newArray(int size) {
            return new ExpectedTime[size];
        }
    };
    @SerializedName("expected-time-in-seconds")
    private int expectedTime;
    @SerializedName("is-live")
    private boolean isLive;

    public ExpectedTime(int expectedTime, boolean isLive) {
        this.expectedTime = expectedTime;
        this.isLive = isLive;
    }

    protected ExpectedTime(Parcel in) {
        expectedTime = in.readInt();
        // Any nonzero byte reads as live, and writeToParcel only ever writes 1 or 0.
        isLive = in.readByte() != 0;
    }

    public int getExpectedTime() {
        return expectedTime;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setExpectedTime(int expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(expectedTime);
        dest.writeByte((byte) (isLive ? 1 : 0));
    }
}
