/*
 * Holds one leg of a ticket: whether departure is flexible, the departure and arrival times, a
 * validity window as strings, and an optional ticket type name and code. Gson fills it from the
 * hyphenated keys, code builds it through either public constructor, and it crosses Android
 * components as a Parcelable whose read order matches its write order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TodDepartureInformation implements Parcelable {

    /**
     * This is a primitive, so a missing JSON key leaves it false rather than null.
     */
    @SerializedName("departure-is-flexible")
    private boolean departureIsFlexible;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("arrival-time")
    private String arrivalTime;

    @SerializedName("valid-from-date")
    private String validFromDate;

    @SerializedName("valid-to-date")
    private String validToDate;

    @SerializedName("ticket-type")
    private String ticketType;

    @SerializedName("ticket-type-code")
    private String ticketTypeCode;

    /**
     * Stores every argument as given, with no checks. The date and time strings are kept unparsed,
     * and SmartcardTicket later sorts the valid-from and valid-to values as plain strings.
     */
    public TodDepartureInformation(boolean departureIsFlexible, String departureTime, String arrivalTime, String validFromDate, String validToDate, String ticketType, String ticketTypeCode) {
        this.departureIsFlexible = departureIsFlexible;
        this.departureTime = departureTime;
        this.arrivalTime = arrivalTime;
        this.validFromDate = validFromDate;
        this.validToDate = validToDate;
        this.ticketType = ticketType;
        this.ticketTypeCode = ticketTypeCode;
    }

    /**
     * Creates an instance without ticket type details.
     */
    public TodDepartureInformation(boolean departureIsFlexible, String departureTime, String arrivalTime, String validFromDate, String validToDate) {
        this(departureIsFlexible, departureTime, arrivalTime, validFromDate, validToDate, null, null);
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getTicketTypeCode() {
        return ticketTypeCode;
    }

    public boolean getDepartureIsFlexible() {
        return departureIsFlexible;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getValidFromDate() {
        return validFromDate;
    }

    public String getValidToDate() {
        return validToDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is written as a single byte, 1 for true and 0 for false. It must stay first
        // because the Parcel constructor reads it first.
        dest.writeByte(this.departureIsFlexible ? (byte) 1 : (byte) 0);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.validFromDate);
        dest.writeString(this.validToDate);
        dest.writeString(this.ticketType);
        dest.writeString(this.ticketTypeCode);
    }

    protected TodDepartureInformation(Parcel in) {
        // Any non-zero byte reads back as true, so the 1 written earlier becomes true and 0
        // becomes false. The six strings then follow in write order.
        this.departureIsFlexible = in.readByte() != 0;
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.validFromDate = in.readString();
        this.validToDate = in.readString();
        this.ticketType = in.readString();
        this.ticketTypeCode = in.readString();
    }

    public static final Creator<TodDepartureInformation> CREATOR = new Creator<TodDepartureInformation>() {
        @Override
        public TodDepartureInformation createFromParcel(Parcel in) {
            return new TodDepartureInformation(in);
        }

        @Override
        public TodDepartureInformation[] newArray(int size) {
            return new TodDepartureInformation[size];
        }
    };
}
