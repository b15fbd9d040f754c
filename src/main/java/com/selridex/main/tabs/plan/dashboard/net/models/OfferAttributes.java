/*
 * Holds the text, image link and target link of an offer, which Gson maps from the keys text,
 * image-url and url, and carries them through an Android Parcel. The fields are public, and the
 * getters return them unchanged.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OfferAttributes implements Parcelable {

    @SerializedName("text")
    public String text;

    @SerializedName("image-url")
    public String imageUrl;

    @SerializedName("url")
    public String url;

    public OfferAttributes() { }

    /**
     * Takes its arguments as text, url, imageUrl, which is not the parcel order.
     */
    public OfferAttributes(String text, String url, String imageUrl) {
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes text, imageUrl, url; the Parcel constructor reads in this same order, so both
        // must change together or the two links would swap.
        dest.writeString(this.text);
        dest.writeString(this.imageUrl);
        dest.writeString(this.url);
    }

    protected OfferAttributes(Parcel in) {
        this.text = in.readString();
        this.imageUrl = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<OfferAttributes> CREATOR = new Parcelable.Creator<OfferAttributes>() {
        @Override
        public OfferAttributes createFromParcel(Parcel source) {
            return new OfferAttributes(source);
        }

        @Override
        public OfferAttributes[] newArray(int size) {
            return new OfferAttributes[size];
        }
    };

    public String getImageUrl() {
        return imageUrl;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
