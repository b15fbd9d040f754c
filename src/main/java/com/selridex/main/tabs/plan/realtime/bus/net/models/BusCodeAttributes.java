/*
 * Holds a stop's name and the code read from the "atco-code" key, as Gson fills them, and carries
 * both through a Parcel.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A bus stop as a stop search finds it.
 */
public class BusCodeAttributes implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("atco-code")
    private String atcoCode;

    public String getName() {
        return name;
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name is written before the code, and the Parcel constructor reads them in that
        // order; swapping one side would swap the two strings.
        dest.writeString(name);
        dest.writeString(atcoCode);
    }

    protected BusCodeAttributes(Parcel in) {
        name = in.readString();
        atcoCode = in.readString();
    }

    /**
     * CREATOR is what Android calls to turn a Parcel back into this class.
     */
    public static final Creator<BusCodeAttributes> CREATOR = new Creator<BusCodeAttributes>() {
        @Override
        public BusCodeAttributes createFromParcel(Parcel in) {
            return new BusCodeAttributes(in);
        }

        @Override
        public BusCodeAttributes[] newArray(int size) {
            return new BusCodeAttributes[size];
        }
    };
}
