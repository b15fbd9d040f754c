/*
 * Holds a bus passenger's full name, which Gson reads from the "full-name" key, and passes it
 * between Android components as a Parcelable; Addon writes it as a nested parcel.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PassengerBus implements Parcelable {

    @SerializedName("full-name")
    String fullName;

    public PassengerBus() {
    }

    public PassengerBus(String fullName) {
        this.fullName = fullName;
    }

    /**
     * Reads back the single string that writeToParcel writes. If a field is added, both methods
     * must read and write it at the same position.
     */
    protected PassengerBus(Parcel in) {
        this.fullName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFullName() {
        return fullName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fullName);
    }

    public static final Creator<PassengerBus> CREATOR = new Creator<PassengerBus>() {
        @Override
        public PassengerBus createFromParcel(Parcel source) {
            return new PassengerBus(source);
        }

        @Override
        public PassengerBus[] newArray(int size) {
            return new PassengerBus[size];
        }
    };
}
