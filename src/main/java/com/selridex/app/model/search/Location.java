/*
 * Holds one search hit as Gson reads it, with the attributes key mapped to locationAttributes, and
 * passes it between screens as a Parcelable. The hit's own fields are written as strings and its
 * attributes as a nested Parcelable, so the Parcel constructor must read id, type and attributes
 * in exactly the order writeToParcel writes them.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One search hit ("included" item): its id (a station's CRS, a place id), its type
 * (train-station, train-station-group, place...) and its attributes.
 */
public class Location implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private LocationAttributes locationAttributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public LocationAttributes getLocationAttributes() {
        return locationAttributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(id);
        parcel.writeString(type);
        parcel.writeParcelable(locationAttributes, flags);
    }

    protected Location(Parcel in) {
        id = in.readString();
        type = in.readString();
        // The LocationAttributes class loader lets the nested Creator be found; a null attributes
        // value comes back as null.
        locationAttributes = in.readParcelable(LocationAttributes.class.getClassLoader());
    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
