/*
 * Middle level between PlaceDetails and PlaceDetailsAttributes. It holds the JSON attributes
 * object and parcels it as a single nested Parcelable. The public empty constructor and
 * setAttributes let callers build one by hand; until then getAttributes returns null.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlaceDetailsData implements Parcelable {

    public PlaceDetailsData() {
    }

    @SerializedName("attributes")
    private PlaceDetailsAttributes attributes;


    public PlaceDetailsAttributes getAttributes() {
        return attributes;
    }

    public void setAttributes(PlaceDetailsAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PlaceDetailsData(Parcel in) {
        attributes = in.readParcelable(PlaceDetailsAttributes.class.getClassLoader());
    }

    public static final Creator<PlaceDetailsData> CREATOR = new Creator<PlaceDetailsData>() {
        @Override
        public PlaceDetailsData createFromParcel(Parcel in) {
            return new PlaceDetailsData(in);
        }

        @Override
        public PlaceDetailsData[] newArray(int size) {
            return new PlaceDetailsData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The only value written. The Parcel constructor reads back exactly this one, and a null
        // attributes object round-trips as null.
        parcel.writeParcelable(attributes, i);
    }
}
