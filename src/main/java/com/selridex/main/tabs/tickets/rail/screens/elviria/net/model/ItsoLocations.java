/*
 * Pairs a description with an nlc string. Both fields are public, filled by Gson from the
 * "description" and "nlc" keys, and parcelled in that order.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItsoLocations implements Parcelable {

    @SerializedName("description")
    public String description;
    @SerializedName("nlc")
    public String nlc;

    public ItsoLocations(String name, String description, String billName, String nlc) {
        this.description = description;
        this.nlc = nlc;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The description goes first and nlc second, and the Parcel constructor reads them in the
        // same order. Changing one side alone would swap the two values.
        dest.writeString(this.description);
        dest.writeString(this.nlc);
    }

    protected ItsoLocations(Parcel in) {
        this.description = in.readString();
        this.nlc = in.readString();
    }

    public static final Parcelable.Creator<ItsoLocations> CREATOR = new Parcelable.Creator<ItsoLocations>() {
        @Override
        public ItsoLocations createFromParcel(Parcel source) {
            return new ItsoLocations(source);
        }

        @Override
        public ItsoLocations[] newArray(int size) {
            return new ItsoLocations[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getNlc() {
        return nlc;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNlc(String nlc) {
        this.nlc = nlc;
    }
}
