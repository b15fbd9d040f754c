/*
 * Holds the result of a location search: a meta block and the list of locations from the JSON
 * included field. It extends BaseRefreshResponse and is also Parcelable. Its own parcel methods
 * write and read the meta block first and the locations second.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationSearchResult extends BaseRefreshResponse implements Parcelable {

    @SerializedName("meta")
    protected LocationSearchMeta metaData;

    /**
     * Each element is a Location, which the Parcel constructor rebuilds with Location.CREATOR.
     */
    @SerializedName("included")
    private List<Location> locations;

    public List<Location> getLocations() {
        return locations;
    }

    public LocationSearchMeta getMetaData() {
        return metaData;
    }

    /**
     * Replaces the list reference, so the caller's list is kept as it is rather than copied.
     */
    public void setLocations(List<Location> results) {
        this.locations = results;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(metaData, i);
        parcel.writeTypedList(locations);
    }

    protected LocationSearchResult(Parcel in) {
        metaData = in.readParcelable(LocationSearchMeta.class.getClassLoader());
        // Must follow the meta read, matching the write order. A null list written by
        // writeTypedList comes back as null.
        locations = in.createTypedArrayList(Location.CREATOR);
    }

    public static final Creator<LocationSearchResult> CREATOR = new Creator<LocationSearchResult>() {
        @Override
        public LocationSearchResult createFromParcel(Parcel in) {
            return new LocationSearchResult(in);
        }

        @Override
        public LocationSearchResult[] newArray(int size) {
            return new LocationSearchResult[size];
        }
    };
}
