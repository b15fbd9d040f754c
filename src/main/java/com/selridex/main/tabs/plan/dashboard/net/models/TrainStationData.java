/*
 * Holds one train station record that Gson reads from the JSON keys type, id and attributes, and
 * carries it through an Android Parcel. writeToParcel writes type, id and then the nested
 * TrainStationDataAttributes, and the Parcel constructor reads them back in that order. getLatLng
 * turns the coordinates held in the attributes into a map position.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import com.google.gson.annotations.SerializedName;

public class TrainStationData implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private TrainStationDataAttributes attributes;

    public TrainStationData(String type, String id, TrainStationDataAttributes attributes) {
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
     * The read order must match writeToParcel; a mismatch would put the id into type or break the
     * nested read.
     */
    protected TrainStationData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        // The class loader lets readParcelable find the CREATOR of TrainStationDataAttributes.
        this.attributes = in.readParcelable(TrainStationDataAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainStationData> CREATOR = new Parcelable.Creator<TrainStationData>() {
        @Override
        public TrainStationData createFromParcel(Parcel source) {
            return new TrainStationData(source);
        }

        @Override
        public TrainStationData[] newArray(int size) {
            return new TrainStationData[size];
        }
    };

    public TrainStationDataAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    /**
     * Each call makes a new LatLng from the attributes' coords, so attributes and coords must both
     * be non-null or this throws NullPointerException.
     */
    public LatLng getLatLng() {
        return new LatLng(this.attributes.getCoords().getLatitude(), this.attributes.getCoords().getLongitude());
    }

    public String getType() {
        return type;
    }

    public void setAttributes(TrainStationDataAttributes attributes) {
        this.attributes = attributes;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
