/*
 * Holds a type string and a message string. Gson fills them from the "type" and "message" JSON
 * keys, or the constructor sets them directly, and the object passes between Android components as
 * a Parcelable. Its Parcel form is just the two strings, type first.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BasketMessage implements Parcelable{
    @SerializedName("type")
    private String type;

    @SerializedName("message")
    private String message;

    public BasketMessage(String type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads the strings back in this exact order, so swapping these two
        // writes would swap type and message on the receiving side.
        dest.writeString(type);
        dest.writeString(message);
    }

    protected BasketMessage(Parcel in) {
        type = in.readString();
        message = in.readString();
    }

    public static final Creator<BasketMessage> CREATOR = new Creator<BasketMessage>() {
        @Override
        public BasketMessage createFromParcel(Parcel in) {
            return new BasketMessage(in);
        }

        @Override
        public BasketMessage[] newArray(int size) {
            return new BasketMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(String type) {
        this.type = type;
    }
}
