/*
 * Holds a station's crs code, name and coordinates as Gson reads them, and flattens them into an
 * Android Parcel. The write order is crs, name, coords, and the Parcel constructor reads in that
 * order, so both sides must change together.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainStationDataAttributes implements Parcelable {

    @SerializedName("crs")
    String crs;

    @SerializedName("name")
    String name;

    @SerializedName("coords")
    private Coords coords;

    /**
     * Takes its arguments in the same order as the parcel layout: crs, name, coords.
     */
    public TrainStationDataAttributes(String crs, String name, Coords coords) {
        this.crs = crs;
        this.name = name;
        this.coords = coords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.crs);
        dest.writeString(this.name);
        // Coords goes last as a nested Parcelable, and readParcelable below needs the Coords class
        // loader to find its CREATOR.
        dest.writeParcelable(this.coords, flags);
    }

    protected TrainStationDataAttributes(Parcel in) {
        this.crs = in.readString();
        this.name = in.readString();
        this.coords = in.readParcelable(Coords.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainStationDataAttributes> CREATOR = new Parcelable.Creator<TrainStationDataAttributes>() {
        @Override
        public TrainStationDataAttributes createFromParcel(Parcel source) {
            return new TrainStationDataAttributes(source);
        }

        @Override
        public TrainStationDataAttributes[] newArray(int size) {
            return new TrainStationDataAttributes[size];
        }
    };

    public Coords getCoords() {
        return coords;
    }

    public String getCrs() {
        return crs;
    }

    public String getName() {
        return name;
    }

    public void setCoords(Coords coords) {
        this.coords = coords;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public void setName(String name) {
        this.name = name;
    }
}
