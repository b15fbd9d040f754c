/*
 * Holds the details of a bus stop that Gson reads: a code under the key atco-code, coordinates, a
 * name and an indicator. It flattens them into an Android Parcel in the order code, coords, name,
 * indicator, and the Parcel constructor reads them back in that order, so swapping either side
 * would put values in the wrong fields. BusStopData nests this object and takes its map position
 * from these coords.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusStopDataAttributes implements Parcelable {

    /**
     * The hyphenated JSON key cannot be a Java name, so SerializedName maps it onto this
     * camel-case field.
     */
    @SerializedName("atco-code")
    private String atcoCode;

    @SerializedName("coords")
    private Coords coords;

    @SerializedName("name")
    private String name;

    @SerializedName("indicator")
    private String indicator;

    public BusStopDataAttributes(String atcoCode, Coords coords, String name, String indicator) {
        this.atcoCode = atcoCode;
        this.coords = coords;
        this.name = name;
        this.indicator = indicator;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.atcoCode);
        // Coords is written as a nested Parcelable between two strings, so its place in the
        // sequence must match the read order below.
        dest.writeParcelable(this.coords, flags);
        dest.writeString(this.name);
        dest.writeString(this.indicator);
    }

    protected BusStopDataAttributes(Parcel in) {
        this.atcoCode = in.readString();
        // Coords' class loader lets readParcelable find its CREATOR.
        this.coords = in.readParcelable(Coords.class.getClassLoader());
        this.name = in.readString();
        this.indicator = in.readString();
    }

    public static final Parcelable.Creator<BusStopDataAttributes> CREATOR = new Parcelable.Creator<BusStopDataAttributes>() {
        @Override
        public BusStopDataAttributes createFromParcel(Parcel source) {
            return new BusStopDataAttributes(source);
        }

        @Override
        public BusStopDataAttributes[] newArray(int size) {
            return new BusStopDataAttributes[size];
        }
    };

    public String getAtcoCode() {
        return atcoCode;
    }

    public Coords getCoords() {
        return coords;
    }

    public String getIndicator() {
        return indicator;
    }

    public String getName() {
        return name;
    }

    public void setAtcoCode(String atcoCode) {
        this.atcoCode = atcoCode;
    }

    public void setCoords(Coords coords) {
        this.coords = coords;
    }

    public void setIndicator(String indicator) {
        this.indicator = indicator;
    }

    public void setName(String name) {
        this.name = name;
    }
}
