/*
 * Describes a replacement service by type, operator, destination and departure time. All four are
 * strings mapped by Gson from JSON and copied through a Parcel in that order.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Replacement implements Parcelable {

    /**
     * The type value that marks a bus replacement. Compare it with getType() by calling equals on
     * this constant, since type may be null.
     */
    public static final String REPLACEMENT_TYPE_BUS = "bus";

    @SerializedName("type")
    private String type;

    @SerializedName("operator")
    private String operator;

    @SerializedName("destination")
    private String destination;

    @SerializedName("departure-time")
    private String departureTime;

    /**
     * Leaves every field null. There are no setters, so values arrive only through Gson or the
     * Parcel constructor.
     */
    public Replacement() {

    }

    /**
     * Each field is written in declaration order. Changing this order without also changing
     * Replacement(Parcel) would swap the values on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.operator);
        dest.writeString(this.destination);
        dest.writeString(this.departureTime);
    }

    protected Replacement(Parcel in) {
        this.type = in.readString();
        this.operator = in.readString();
        this.destination = in.readString();
        this.departureTime = in.readString();
    }

    public static final Parcelable.Creator<Replacement> CREATOR = new Parcelable.Creator<Replacement>() {
        @Override
        public Replacement createFromParcel(Parcel source) {
            return new Replacement(source);
        }

        @Override
        public Replacement[] newArray(int size) {
            return new Replacement[size];
        }
    };

    public String getType() {
        return type;
    }

    public String getOperator() {
        return operator;
    }

    public String getDestination() {
        return destination;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
