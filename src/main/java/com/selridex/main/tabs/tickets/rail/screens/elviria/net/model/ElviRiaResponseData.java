/*
 * Holds the single "basket-watch-dog" string from a response, exposed through a getter and setter
 * and parcelled as one string. Since that one value is the whole Parcel format, writing and
 * reading involve no ordering concerns.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaResponseData implements Parcelable {

    @SerializedName("basket-watch-dog")
    private String basketWatchDog;

    public ElviRiaResponseData() {
    }

    public String getBasketWatchDog() {
        return basketWatchDog;
    }

    public void setBasketWatchDog(String basketWatchDog) {
        this.basketWatchDog = basketWatchDog;
    }

    protected ElviRiaResponseData(Parcel in) {
        // readString returns null when null was written, so an absent value survives the round
        // trip.
        basketWatchDog = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.basketWatchDog);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ElviRiaResponseData> CREATOR = new Creator<ElviRiaResponseData>() {
        @Override
        public ElviRiaResponseData createFromParcel(Parcel in) {
            return new ElviRiaResponseData(in);
        }

        @Override
        public ElviRiaResponseData[] newArray(int size) {
            return new ElviRiaResponseData[size];
        }
    };
}
