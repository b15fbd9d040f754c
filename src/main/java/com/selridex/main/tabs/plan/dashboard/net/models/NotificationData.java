/*
 * Holds a notification that Gson reads: a type string, a travel alert under the key travel-alert,
 * and a list of offers. It carries all three through an Android Parcel, writing type, then the
 * alert, then the offer list, and the Parcel constructor reads them in that same order. Only type
 * has a setter, so the alert and offers are filled by Gson or by a Parcel.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationData implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("travel-alert")
    private TravelAlert travelAlert;

    @SerializedName("offers")
    private List<Offer> offers;

    /**
     * Leaves every field null, which gives Gson an empty object to fill.
     */
    public NotificationData() { }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeParcelable(this.travelAlert, flags);
        // writeTypedList writes the list's size before its items, and createTypedArrayList below
        // rebuilds it with Offer.CREATOR; a null list comes back as null.
        dest.writeTypedList(this.offers);
    }

    public NotificationData(String type) {
        this.type = type;
    }

    protected NotificationData(Parcel in) {
        this.type = in.readString();
        this.travelAlert = in.readParcelable(TravelAlert.class.getClassLoader());
        this.offers = in.createTypedArrayList(Offer.CREATOR);
    }

    public static final Parcelable.Creator<NotificationData> CREATOR = new Parcelable.Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel source) {
            return new NotificationData(source);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public List<Offer> getOffers() {
        return offers;
    }

    public TravelAlert getTravelAlert() {
        return travelAlert;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
