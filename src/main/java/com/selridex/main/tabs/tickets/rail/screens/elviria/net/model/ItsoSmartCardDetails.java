/*
 * Holds three strings: isrn, nameOnCard and photocardId. Gson maps them from the "isrn",
 * "nameoncard" and "photocardid" keys, and they are parcelled in that order. The fields are public
 * and also have setters. The only constructor shown is the protected Parcel one, reached through
 * CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ItsoSmartCardDetails implements Parcelable {
    @SerializedName("isrn")
    public String isrn;
    @SerializedName("nameoncard")
    public String nameOnCard;
    @SerializedName("photocardid")
    public String photocardId;

    /**
     * Reads in the order writeToParcel writes: isrn, then nameOnCard, then photocardId. A new
     * field must go at the same position in both methods, or every later value shifts.
     */
    protected ItsoSmartCardDetails(Parcel in) {
        isrn = in.readString();
        nameOnCard = in.readString();
        photocardId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(isrn);
        dest.writeString(nameOnCard);
        dest.writeString(photocardId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ItsoSmartCardDetails> CREATOR = new Creator<ItsoSmartCardDetails>() {
        @Override
        public ItsoSmartCardDetails createFromParcel(Parcel in) {
            return new ItsoSmartCardDetails(in);
        }

        @Override
        public ItsoSmartCardDetails[] newArray(int size) {
            return new ItsoSmartCardDetails[size];
        }
    };

    public String getIsrn() {
        return isrn;
    }

    public String getNameOnCard() {
        return nameOnCard;
    }

    public String getPhotocardId() {
        return photocardId;
    }

    public void setIsrn(String isrn) {
        this.isrn = isrn;
    }

    public void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    public void setPhotocardId(String photocardId) {
        this.photocardId = photocardId;
    }
}
