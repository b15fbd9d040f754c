/*
 * Holds one bus stop record that Gson reads from the JSON keys type, id and attributes, and
 * carries it through an Android Parcel. writeToParcel writes type, id and then the nested
 * attributes object, and the Parcel constructor reads them back in that same order, so a change to
 * one side must be made on the other too. getLatLng builds a map position from the coordinates
 * held in the attributes.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public class BusStopData implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private BusStopDataAttributes attributes;

    public BusStopData(String type, String id, BusStopDataAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeParcelable(this.attributes, flags);
    }

    /**
     * Reads in the order writeToParcel wrote: two strings and then the nested object.
     */
    protected BusStopData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        // The class loader of BusStopDataAttributes lets readParcelable find that class's CREATOR
        // when it rebuilds the nested object.
        this.attributes = in.readParcelable(BusStopDataAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<BusStopData> CREATOR = new Parcelable.Creator<BusStopData>() {
        @Override
        public BusStopData createFromParcel(Parcel source) {
            return new BusStopData(source);
        }

        @Override
        public BusStopData[] newArray(int size) {
            return new BusStopData[size];
        }
    };

    public BusStopDataAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * Builds a new LatLng on each call from the attributes' coords, so attributes and its coords
     * must both be set or this throws NullPointerException.
     */
    public LatLng getLatLng() {
        return new LatLng(this.attributes.getCoords().getLatitude(), this.attributes.getCoords().getLongitude());
    }

    public String getType() {
        return type;
    }

    public void setAttributes(BusStopDataAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
