/*
 * Top of a nested place details chain: PlaceDetails holds PlaceDetailsData, which holds
 * PlaceDetailsAttributes, which holds a PlaceDetailsLocation. Each level parcels only its single
 * child with writeParcelable. Writing this object therefore writes its data, which in turn writes
 * its attributes.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class PlaceDetails extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    private PlaceDetailsData data;

    public PlaceDetailsData getData() {
        return data;
    }

    public void setData(PlaceDetailsData data) {
        this.data = data;
    }

    /**
     * Leaves data null, so getData returns null until setData or JSON parsing fills it.
     */
    public PlaceDetails() {
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Reads back the one nested object writeToParcel writes. A null data object round-trips as
     * null.
     */
    protected PlaceDetails(Parcel in) {
        data = in.readParcelable(PlaceDetailsData.class.getClassLoader());
    }

    public static final Creator<PlaceDetails> CREATOR = new Creator<PlaceDetails>() {
        @Override
        public PlaceDetails createFromParcel(Parcel in) {
            return new PlaceDetails(in);
        }

        @Override
        public PlaceDetails[] newArray(int size) {
            return new PlaceDetails[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(data, i);
    }
}
