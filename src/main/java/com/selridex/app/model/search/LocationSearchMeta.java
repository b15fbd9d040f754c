/*
 * Carries the list of attributions that comes with a location search. The list is taken from the
 * JSON attributions field and parceled as a typed list of Attribution.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationSearchMeta implements Parcelable {
    /**
     * Stores the given list reference as it is, so later changes to the caller's list show through
     * getAttributions.
     */
    public LocationSearchMeta(List<Attribution> attributions) {
        this.attributions = attributions;
    }

    @SerializedName("attributions")
    private List<Attribution> attributions;

    public List<Attribution> getAttributions() {
        return attributions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LocationSearchMeta(Parcel parcel) {
        // createTypedArrayList rebuilds each element with Attribution.CREATOR, and returns null
        // when a null list was written.
        this.attributions = parcel.createTypedArrayList(Attribution.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(attributions);
    }

    public static final Creator<LocationSearchMeta> CREATOR = new Creator<LocationSearchMeta>() {
        @Override
        public LocationSearchMeta createFromParcel(Parcel parcel) {
            return new LocationSearchMeta(parcel);
        }

        @Override
        public LocationSearchMeta[] newArray(int size) {
            return new LocationSearchMeta[size];
        }
    };
}
