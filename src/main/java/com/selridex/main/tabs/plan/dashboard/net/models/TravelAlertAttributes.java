/*
 * Holds the text and link of a travel alert as Gson reads them, and flattens both strings into an
 * Android Parcel in the order text, url, which the Parcel constructor reads back the same way.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelAlertAttributes implements Parcelable {
    /**
     * The fields are public, and the getters return them unchanged.
     */
    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;


    /**
     * Leaves both fields null so that Gson or a caller can fill them.
     */
    public TravelAlertAttributes() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    public TravelAlertAttributes(String text, String url) {
        this.text = text;
        this.url = url;
    }

    protected TravelAlertAttributes(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Creator<TravelAlertAttributes> CREATOR = new Creator<TravelAlertAttributes>() {
        @Override
        public TravelAlertAttributes createFromParcel(Parcel source) {
            return new TravelAlertAttributes(source);
        }

        @Override
        public TravelAlertAttributes[] newArray(int size) {
            return new TravelAlertAttributes[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
