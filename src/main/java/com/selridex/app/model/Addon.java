/*
 * Holds one bus add-on ticket that Gson fills from the JSON keys given in SerializedName, and
 * carries it between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them. The nested PassengerBus is written as a Parcelable
 * and restored with its own class loader. getTicketType derives a period constant from the
 * free-text description.
 */
package com.selridex.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Bus add-on ticket; the SerializedName keys name the hyphenated fields it is read from.
 */
public class Addon implements Parcelable {

    /**
     * Values returned by getTicketType; TYPE_UNDEFINED marks a description that names none of the
     * three periods.
     */
    public static final int TYPE_UNDEFINED = -1;
    public static final int TYPE_DAY = 1;
    public static final int TYPE_WEEK = 2;
    public static final int TYPE_MONTH = 3;

    @SerializedName("id")
    String id;

    @SerializedName("purchased")
    String purchased;

    @SerializedName("ready-to-use-from")
    String readyToUseFrom;

    @SerializedName("ready-to-use-to")
    String readyToUseTo;

    @SerializedName("ticket-type-description")
    String ticketTypeDescription;

    @SerializedName("age-group")
    String ageGroup;

    @SerializedName("region")
    String region;

    @SerializedName("passenger")
    PassengerBus passenger;

    /**
     * Gson uses a no-arg constructor when one is present and then sets the fields by reflection.
     */
    public Addon() {
    }

    /**
     * Tests substrings of the lower-cased description in a fixed order, day then week then month,
     * so the first hit wins: "7 Day Ticket" gives TYPE_DAY, and so does any text containing both
     * "day" and "week". A null description throws NullPointerException.
     */
    public int getTicketType() {
        String value = ticketTypeDescription.toLowerCase();
        if(value.contains("day")) {
            return TYPE_DAY;
        } else if(value.contains("week")) {
            return TYPE_WEEK;
        } else if(value.contains("month")) {
            return TYPE_MONTH;
        } else {
            return TYPE_UNDEFINED;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; changing the order on
        // one side only shifts every later value into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.purchased);
        dest.writeString(this.readyToUseFrom);
        dest.writeString(this.readyToUseTo);
        dest.writeString(this.ticketTypeDescription);
        dest.writeString(this.ageGroup);
        dest.writeString(this.region);
        dest.writeParcelable(this.passenger, flags);
    }

    public Addon(String id, String purchased, String readyToUseFrom, String readyToUseTo, String ticketTypeDescription, String ageGroup, String region, PassengerBus passenger) {
        this.id = id;
        this.purchased = purchased;
        this.readyToUseFrom = readyToUseFrom;
        this.readyToUseTo = readyToUseTo;
        this.ticketTypeDescription = ticketTypeDescription;
        this.ageGroup = ageGroup;
        this.region = region;
        this.passenger = passenger;
    }

    protected Addon(Parcel in) {
        this.id = in.readString();
        this.purchased = in.readString();
        this.readyToUseFrom = in.readString();
        this.readyToUseTo = in.readString();
        this.ticketTypeDescription = in.readString();
        this.ageGroup = in.readString();
        this.region = in.readString();
        // The class loader of PassengerBus lets the platform find its CREATOR while unmarshalling
        // the nested object.
        this.passenger = in.readParcelable(PassengerBus.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild Addon instances from a parcel; newArray
     * supplies typed arrays for parcelled arrays.
     */
    public static final Creator<Addon> CREATOR = new Creator<Addon>() {
        @Override
        public Addon createFromParcel(Parcel source) {
            return new Addon(source);
        }

        @Override
        public Addon[] newArray(int size) {
            return new Addon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public String getId() {
        return id;
    }

    public PassengerBus getPassenger() {
        return passenger;
    }

    public String getPurchased() {
        return purchased;
    }

    public String getReadyToUseFrom() {
        return readyToUseFrom;
    }

    public String getReadyToUseTo() {
        return readyToUseTo;
    }

    public String getRegion() {
        return region;
    }

    public String getTicketTypeDescription() {
        return ticketTypeDescription;
    }
}
