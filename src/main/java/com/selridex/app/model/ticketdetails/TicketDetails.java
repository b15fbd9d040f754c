/*
 * Carries a ticket's descriptive terms as eleven nullable strings, filled by Gson from JSON under
 * hyphenated keys and exposed only through getters. It is Parcelable so it can pass between
 * Android components; writeToParcel and the Parcel constructor must handle the fields in the same
 * order, because the parcel holds values without names.
 */
package com.selridex.app.model.ticketdetails;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TicketDetails implements Parcelable {

    @SerializedName("availability")
    private String availability;

    @SerializedName("booking-deadline")
    private String bookingDeadline;

    @SerializedName("changes")
    private String changes;

    @SerializedName("conditions")
    private String conditions;

    @SerializedName("discounts")
    private String discounts;

    @SerializedName("refunds")
    private String refunds;

    @SerializedName("sleepers")
    private String sleepers;

    @SerializedName("ticket-description")
    private String ticketDescription;
    @SerializedName("ticket-name")
    private String ticketName;

    @SerializedName("train-operator")
    private String trainOperator;

    @SerializedName("validity")
    private String validity;

    /**
     * Leaves every field null; Gson populates them from JSON.
     */
    public TicketDetails() {}

    // Parcelable implementation
    public static final Parcelable.Creator<TicketDetails> CREATOR = new Parcelable.Creator<TicketDetails>() {
        @Override
        public TicketDetails createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads the strings back in write order.
            return new TicketDetails(in);
        }

        @Override
        public TicketDetails[] newArray(int size) {
            return new TicketDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these eleven writes is the parcel format; adding or moving a field means
        // changing the Parcel constructor at the same position, or every later field reads the
        // wrong value.
        dest.writeString(availability);
        dest.writeString(bookingDeadline);
        dest.writeString(changes);
        dest.writeString(conditions);
        dest.writeString(discounts);
        dest.writeString(refunds);
        dest.writeString(sleepers);
        dest.writeString(ticketDescription);
        dest.writeString(ticketName);
        dest.writeString(trainOperator);
        dest.writeString(validity);
    }

    /**
     * Mirrors writeToParcel step for step; readString returns null where null was written, so
     * absent fields stay absent.
     */
    protected TicketDetails(Parcel in) {
        availability = in.readString();
        bookingDeadline = in.readString();
        changes = in.readString();
        conditions = in.readString();
        discounts = in.readString();
        refunds = in.readString();
        sleepers = in.readString();
        ticketDescription = in.readString();
        ticketName = in.readString();
        trainOperator = in.readString();
        validity = in.readString();
    }

    public String getAvailability() {
        return availability;
    }

    public String getBookingDeadline() {
        return bookingDeadline;
    }

    public String getChanges() {
        return changes;
    }

    public String getConditions() {
        return conditions;
    }

    public String getDiscounts() {
        return discounts;
    }

    public String getRefunds() {
        return refunds;
    }

    public String getSleepers() {
        return sleepers;
    }

    public String getTicketDescription() {
        return ticketDescription;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTrainOperator() {
        return trainOperator;
    }

    public String getValidity() {
        return validity;
    }
}
