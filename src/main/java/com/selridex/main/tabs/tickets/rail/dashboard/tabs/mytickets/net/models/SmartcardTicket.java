/*
 * Represents a smartcard rail ticket read from JSON by Gson, exposed through the BaseTicket
 * overrides and carried between Android components as a Parcelable. Its validity window comes from
 * up to three TodDepartureInformation legs: outward, return and season. getValidFrom and
 * getValidTo gather whichever legs are present. getValidFromMillis, getValidToMillis, getState and
 * hasExpiredLessThanOr28DaysAgo all build on those two, so each of them throws
 * IllegalStateException when all three legs are null. writeToParcel and the Parcel constructor
 * must list the fields in the same order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selridex.app.model.ActionListTicketType;
import com.selridex.app.model.TicketState;

import app.util2.DateUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.order.TicketKey;
import app.order.TicketPortion;

public class SmartcardTicket extends BaseTicket implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("booking-reference")
    private String bookingReference;

    @SerializedName("smartcard-number")
    private String smartcardNumber;

    @SerializedName("journey-type")
    private String journeyType;

    @SerializedName("order-id")
    private String orderId;

    @SerializedName("order-status")
    private String orderStatus;

    @SerializedName("collection-date")
    private String collectionDate;

    @SerializedName("purchase-date")
    private String purchaseDate;

    @SerializedName("status")
    private String status;

    @SerializedName("price")
    private Integer price;

    @SerializedName("fare-name")
    private String fareName;

    @SerializedName("departure-location")
    private String departureLocation;

    @SerializedName("arrival-location")
    private String arrivalLocation;

    @SerializedName("outward")
    private TodDepartureInformation outwardInformation;

    @SerializedName("return")
    private TodDepartureInformation returnInformation;

    @SerializedName("season")
    private TodDepartureInformation seasonInformation;

    private Boolean isAdrEligible;

    @SerializedName("trip-id")
    private Integer tripId;

    /**
     * Collects the valid-from date of each non-null leg, giving one to three entries, and returns
     * whichever sorts first. With only an outward leg the result is simply that leg's date. When
     * two or more legs are present each must carry a non-null date, because the case-insensitive
     * comparator cannot compare null.
     */
    public String getValidFrom() {
        List<String> validFromList = new ArrayList<>();
        if (outwardInformation != null) {
            validFromList.add(outwardInformation.getValidFromDate());
        }
        if (returnInformation != null) {
            validFromList.add(returnInformation.getValidFromDate());
        }

        if (seasonInformation != null) {
            validFromList.add(seasonInformation.getValidFromDate());
        }

        if (validFromList.isEmpty()) {
            throw new IllegalStateException("Unknown valid from date");
        }

        // Dates are compared as strings; the earliest sorts first
        Collections.sort(validFromList, String.CASE_INSENSITIVE_ORDER);

        return validFromList.get(0);
    }

    /**
     * Mirrors getValidFrom but keeps the entry that sorts last. With an outward and a return leg,
     * the window ends at whichever valid-to string is greater. The same null rule applies when two
     * or more legs are present.
     */
    public String getValidTo() {
        List<String> validToList = new ArrayList<>();
        if (outwardInformation != null) {
            validToList.add(outwardInformation.getValidToDate());
        }
        if (returnInformation != null) {
            validToList.add(returnInformation.getValidToDate());
        }
        if (seasonInformation != null) {
            validToList.add(seasonInformation.getValidToDate());
        }

        if (validToList.isEmpty()) {
            throw new IllegalStateException("Unknown valid to date");
        }

        // Dates are compared as strings; the latest sorts last
        Collections.sort(validToList, String.CASE_INSENSITIVE_ORDER);

        return validToList.get(validToList.size() - 1);
    }

    public TodDepartureInformation getOutwardInformation() {
        return outwardInformation;
    }

    public TodDepartureInformation getReturnInformation() {
        return returnInformation;
    }

    public TodDepartureInformation getSeasonInformation() {
        return seasonInformation;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getFareName() {
        return fareName;
    }

    public Integer getPrice() {
        return price;
    }

    public String getJourneyType() {
        return journeyType;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    public String getCollectionDate() {
        return collectionDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public String getSmartcardNumber() {
        return smartcardNumber;
    }

    @Override
    public String getId() {
        return id;
    }

    public Integer getTripId() {
        return tripId;
    }

    public String getStatus() {
        return status;
    }


    @Override
    public TicketState getState() {
        // The status comes from orderStatus, not from the status field. Both validity bounds are
        // parsed to milliseconds first, so a ticket with no legs throws before TicketUtils is
        // reached.
        return TicketUtils.getTicketState(getValidFromMillis(), getValidToMillis(), TicketUtils.getTicketStatus(orderStatus));
    }

    @Override
    public long getPurchasedOn() {
        return DateUtils.parseMillis(purchaseDate);
    }

    @Override
    public long getBookingPrice() {
        // Fixed at 0 for this type; the fare amount is available separately through getPrice.
        return 0L;
    }

    @Override
    public String getUniqueId() {
        // The booking reference doubles as the unique id, so getUniqueId and getBookingReference
        // return the same value.
        return bookingReference;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }

    @Override
    public Boolean isAdrEligible() {
        return isAdrEligible;

    }

    @Override
    public RefundStatus getRefundStatus() {
        return null;
    }

    @Override
    public TicketKey getKmmUniqueId() {
        // A null tripId falls back to 1. For example, tripId 7 gives the key (id, 7, NONE), while
        // a missing tripId gives (id, 1, NONE). The Integer unboxes and widens to long.
        long tripKey = (tripId != null) ? tripId : 1;

        return new TicketKey(id, tripKey, TicketPortion.NONE);
    }

    @Override
    public boolean isSeason() {
        // Compares journeyType with the SEASON param name, ignoring case. A null or empty
        // journeyType returns false before toUpperCase is called, which avoids a
        // NullPointerException.
        return !TextUtils.isEmpty(journeyType) && ActionListTicketType.SEASON.paramName.toUpperCase().equals(journeyType.toUpperCase());
    }

    @Override
    public long getValidFromMillis() {
        return DateUtils.parseMillis(getValidFrom());
    }

    @Override
    public long getValidToMillis() {
        return DateUtils.parseMillis(getValidTo());
    }

    @Override
    public boolean hasExpiredLessThanOr28DaysAgo() {
        // Passes the raw valid-to string to parseDateTime instead of using getValidToMillis, so it
        // also throws when no leg is present.
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(getValidTo()));
    }

    public String getEarliestDepartureTime() {
        // Prefers the season leg's valid-from date and otherwise falls back to the outward leg's
        // departure time. A season leg with a null valid-from also falls through to outward. The
        // return leg is never consulted, and the method returns null when neither source has a
        // value.
        String departureTime = seasonInformation == null ? null : seasonInformation.getValidFromDate();

        if (departureTime != null) {
            return departureTime;
        }

        departureTime = outwardInformation == null ? null : outwardInformation.getDepartureTime();

        return departureTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these in exactly this sequence, so adding or moving a field
        // means changing both places together.
        dest.writeString(id);
        dest.writeString(status);
        dest.writeString(bookingReference);
        dest.writeString(fareName);
        dest.writeString(journeyType);
        dest.writeString(purchaseDate);
        dest.writeString(departureLocation);
        dest.writeString(arrivalLocation);
        dest.writeString(smartcardNumber);
        dest.writeString(collectionDate);
        dest.writeParcelable(outwardInformation, flags);
        dest.writeParcelable(returnInformation, flags);
        dest.writeParcelable(seasonInformation, flags);
        dest.writeString(orderId);
        dest.writeString(orderStatus);
        // writeValue keeps a null price or tripId as null.
        dest.writeValue(price);
        dest.writeValue(tripId);
    }

    protected SmartcardTicket(Parcel in) {
        id = in.readString();
        status = in.readString();
        bookingReference = in.readString();
        fareName = in.readString();
        journeyType = in.readString();
        purchaseDate = in.readString();
        departureLocation = in.readString();
        arrivalLocation = in.readString();
        smartcardNumber = in.readString();
        collectionDate = in.readString();
        // Each leg may be null, because writeParcelable records a null marker that readParcelable
        // turns back into null. The class loader lets the leg's CREATOR be found.
        outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        orderId = in.readString();
        orderStatus = in.readString();
        // Comes back null after a round trip where the JSON lacked the value.
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        tripId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<SmartcardTicket> CREATOR = new Creator<SmartcardTicket>() {
        @Override
        public SmartcardTicket createFromParcel(Parcel in) {
            return new SmartcardTicket(in);
        }

        @Override
        public SmartcardTicket[] newArray(int size) {
            return new SmartcardTicket[size];
        }
    };

}
