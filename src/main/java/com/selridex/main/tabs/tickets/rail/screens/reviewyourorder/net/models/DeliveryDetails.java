/*
 * Carries the single "fulfilment-type" string that CustomerDataModel nests, and parcels it as one
 * string.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryDetails implements Parcelable {

    @SerializedName("fulfilment-type")
    private String fulfilmentType;

    public DeliveryDetails(String fulfilmentType) {
        this.fulfilmentType = fulfilmentType;
    }

    /**
     * Leaves fulfilmentType null until setFulfilmentType is called; a null value parcels and reads
     * back as null.
     */
    public DeliveryDetails() {

    }

    public String getFulfilmentType() {
        return fulfilmentType;
    }

    public void setFulfilmentType(String fulfilmentType) {
        this.fulfilmentType = fulfilmentType;
    }

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected DeliveryDetails(Parcel in) {
        fulfilmentType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fulfilmentType);
    }

    public static final Creator<DeliveryDetails> CREATOR = new Creator<DeliveryDetails>() {
        @Override
        public DeliveryDetails createFromParcel(Parcel in) {
            return new DeliveryDetails(in);
        }

        @Override
        public DeliveryDetails[] newArray(int size) {
            return new DeliveryDetails[size];
        }
    };
}
