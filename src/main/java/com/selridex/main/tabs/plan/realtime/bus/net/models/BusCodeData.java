/*
 * Wraps one stop search result as Gson reads it, an id and type beside a nested BusCodeAttributes,
 * and carries it through a Parcel so it can travel in an Intent or Bundle.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * The bus stop a stop search found: its id (ATCO code), type and attributes.
 */
public class BusCodeData implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private BusCodeAttributes attributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public BusCodeAttributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        // attributes goes last, after the two strings; the Parcel constructor reads id, type and
        // then attributes with BusCodeAttributes' class loader.
        dest.writeParcelable(attributes, flags);
    }

    protected BusCodeData(Parcel in) {
        id = in.readString();
        type = in.readString();
        attributes = in.readParcelable(BusCodeAttributes.class.getClassLoader());
    }

    /**
     * CREATOR rebuilds a BusCodeData through the Parcel constructor.
     */
    public static final Creator<BusCodeData> CREATOR = new Creator<BusCodeData>() {
        @Override
        public BusCodeData createFromParcel(Parcel in) {
            return new BusCodeData(in);
        }

        @Override
        public BusCodeData[] newArray(int size) {
            return new BusCodeData[size];
        }
    };
}
