/*
 * Holds one station as Gson reads it from the "type", "id" and "attributes" keys, and carries it
 * through a Parcel with a nested TrainCodeAttributes.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One station as the station lookup (train/station/find) and route steps return it.
 */
public class TrainCodeData implements Parcelable {

    /**
     * The fields and the no-arg constructor are public, so other code can build or change a
     * TrainCodeData directly as well as read it through the getters.
     */
    @SerializedName("type")
    public String type;

    @SerializedName("id")
    public String id;

    @SerializedName("attributes")
    public TrainCodeAttributes attributes;

    public TrainCodeData() {}

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public TrainCodeAttributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as type, id, attributes; the Parcel constructor reads them in the same order,
        // and null attributes come back null.
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeParcelable(this.attributes, flags);
    }

    protected TrainCodeData(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.attributes = in.readParcelable(TrainCodeAttributes.class.getClassLoader());
    }

    public static final Parcelable.Creator<TrainCodeData> CREATOR = new Parcelable.Creator<TrainCodeData>() {
        @Override
        public TrainCodeData createFromParcel(Parcel source) {
            return new TrainCodeData(source);
        }

        @Override
        public TrainCodeData[] newArray(int size) {
            return new TrainCodeData[size];
        }
    };
}
