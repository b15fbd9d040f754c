/*
 * Holds one ticket record, either mapped from JSON by Gson through the @SerializedName keys or
 * built directly, and lets it move between Android components as a Parcelable. Its outward, return
 * and season sections drive the validity dates. getValidFrom and getValidTo gather the dates from
 * whichever sections are set. getComparisonDate, the millisecond getters, getState and the 28-day
 * check all build on those two methods, so each of them throws IllegalStateException when no
 * section is present. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR links that constructor to Android's unparcelling.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.app.model.TicketState;
import com.selridex.app.model.TodTicketType;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.DateUtils;

import app.order.TicketKey;
import app.order.TicketPortion;

/**
 * Fulfils the BaseTicket contract: getUniqueId returns the booking reference, getKmmUniqueId
 * builds a TicketKey from id and trip id, and getRefundStatus always returns null.
 */
public class BraroFen extends BaseTicket implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("booking-reference")
    private String bookingReference;
    @SerializedName("fare-name")
    private String fareName;
    @SerializedName("journey-type")
    private String journeyType;
    @SerializedName("purchase-date")
    private String purchaseDate;
    @SerializedName("departure-location")
    private String departureLocation;
    @SerializedName("arrival-location")
    private String arrivalLocation;
    @SerializedName("google-pay-ticket-id")
    private String braroFenId;
    /**
     * Parcelled as a single byte, 1 for true and 0 for false.
     */
    @SerializedName("is-ready-for-google-wallet")
    private boolean isReadyForWallet;
    /**
     * Any of the three sections may be null; the date getters skip null sections but need at least
     * one.
     */
    @SerializedName("outward")
    private TodDepartureInformation outwardInformation;
    @SerializedName("return")
    private TodDepartureInformation returnInformation;
    @SerializedName("season")
    private TodDepartureInformation seasonInformation;
    @SerializedName("itso-hce-details")
    private ITSOHCEDetails itsohceDetails;
    @SerializedName("order-id")
    private String orderId;
    @SerializedName("order-status")
    private String orderStatus;
    @SerializedName("price")
    private Integer price;
    @SerializedName("trip-id")
    private Integer tripId;
    //Fields to implement BaseTicket
    private Integer bookingPrice;
    /**
     * getBookingPrice turns a null bookingPrice into 0, while isAdrEligible is returned unchanged,
     * null included.
     */
    private Boolean isAdrEligible;

    /**
     * The read order must match writeToParcel exactly. price, tripId, bookingPrice and
     * isAdrEligible are read as nullable values, so null values survive parcelling.
     */
    protected BraroFen(Parcel in) {
        id = in.readString();
        bookingReference = in.readString();
        fareName = in.readString();
        journeyType = in.readString();
        purchaseDate = in.readString();
        departureLocation = in.readString();
        arrivalLocation = in.readString();
        braroFenId = in.readString();
        // Any non-zero byte reads back as true, which matches the 1 or 0 written by writeToParcel.
        isReadyForWallet = in.readByte() != 0;
        // A section written as null by writeParcelable reads back as null here.
        outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        itsohceDetails = in.readParcelable(ITSOHCEDetails.class.getClassLoader());
        orderId = in.readString();
        orderStatus = in.readString();
        price = (Integer) in.readValue(Integer.class.getClassLoader());
        tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        bookingPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        isAdrEligible = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Season tickets compare on their latest valid-to and all others on their earliest valid-from;
     * both paths throw IllegalStateException when no section is set.
     */
    public String getComparisonDate() {
        if (isSeason()) {
            return getValidTo();
        }
        return getValidFrom();
    }

    /**
     * Returns the season valid-from when one exists, otherwise the outward departure time,
     * otherwise null. The return section is never consulted, and a season section with a null
     * valid-from falls through to the outward check.
     */
    public String getEarliestDepartureTime() {
        String departureDate = null;

        String seasonDate = seasonInformation == null ? null : seasonInformation.getValidFromDate();
        if (seasonDate != null) {
            return seasonDate;
        }
        if (outwardInformation != null) {
            departureDate = outwardInformation.getDepartureTime();
        }

        return departureDate;
    }

    @Override
    public TicketKey getKmmUniqueId() {
        // A null trip id becomes 1, widened to long; for example, id "A" with no trip id gives
        // TicketKey("A", 1, NONE).
        long validTripId = tripId != null ? tripId :1;
        return new TicketKey(id , validTripId, TicketPortion.NONE);
    }

    /**
     * Collects the valid-from string of each non-null section, sorts them as case-insensitive text
     * and returns index 0. The result is the earliest date only when the strings sort in date
     * order, as fixed-width ISO-8601 text does. With outward and return both set, the list has two
     * entries and the one that sorts first is returned.
     */
    public String getValidFrom() {
        List<String> listeOfValidFroms = new ArrayList<>();

        if (outwardInformation != null) {
            listeOfValidFroms.add(outwardInformation.getValidFromDate());
        }

        if (returnInformation != null) {
            listeOfValidFroms.add(returnInformation.getValidFromDate());
        }

        if (seasonInformation != null) {
            listeOfValidFroms.add(seasonInformation.getValidFromDate());
        }

        if (listeOfValidFroms.isEmpty()){
            throw new IllegalStateException("Unknown valid from date");
        }
        Collections.sort(listeOfValidFroms, String.CASE_INSENSITIVE_ORDER);

        return listeOfValidFroms.get(0);
    }

    /**
     * Works like getValidFrom but on valid-to dates, and returns the last entry after sorting;
     * with all three sections set, the size is 3 and index 2 is returned.
     */
    public String getValidTo() {
        List<String> listeOfValidTos = new ArrayList<>();

        if (outwardInformation != null) {
            listeOfValidTos.add(outwardInformation.getValidToDate());
        }

        if (returnInformation != null) {
            listeOfValidTos.add(returnInformation.getValidToDate());
        }

        if (seasonInformation != null) {
            listeOfValidTos.add(seasonInformation.getValidToDate());
        }

        if (listeOfValidTos.isEmpty()){
            throw new IllegalStateException("Unknown valid to date");
        }
        Collections.sort(listeOfValidTos, String.CASE_INSENSITIVE_ORDER);

        int listSize = listeOfValidTos.size();
        return listeOfValidTos.get(listSize-1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(bookingReference);
        dest.writeString(fareName);
        dest.writeString(journeyType);
        dest.writeString(purchaseDate);
        dest.writeString(departureLocation);
        dest.writeString(arrivalLocation);
        dest.writeString(braroFenId);
        // Written as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte((byte) (isReadyForWallet ? 1 : 0));
        dest.writeParcelable(outwardInformation, flags);
        dest.writeParcelable(returnInformation, flags);
        dest.writeParcelable(seasonInformation, flags);
        dest.writeParcelable(itsohceDetails, flags);
        dest.writeString(orderId);
        dest.writeString(orderStatus);
        // writeValue keeps null values for price, tripId, bookingPrice and isAdrEligible.
        dest.writeValue(price);
        dest.writeValue(tripId);
        dest.writeValue(bookingPrice);
        dest.writeValue(isAdrEligible);
    }

    /**
     * orderId and orderStatus are not parameters, so they stay null on objects built here;
     * getState then passes a null order status to TicketUtils.getTicketStatus.
     */
    public BraroFen(String id, String bookingReference, String fareName, String journeyType, String purchaseDate, String departureLocation, String arrivalLocation, String braroFenId, boolean isReadyForWallet, TodDepartureInformation outwardInformation, TodDepartureInformation returnInformation, TodDepartureInformation seasonInformation, ITSOHCEDetails itsohceDetails, Integer price, Integer tripId, Integer bookingPrice, Boolean isAdrEligible) {
        this.id = id;
        this.bookingReference = bookingReference;
        this.fareName = fareName;
        this.journeyType = journeyType;
        this.purchaseDate = purchaseDate;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.braroFenId = braroFenId;
        this.isReadyForWallet = isReadyForWallet;
        this.outwardInformation = outwardInformation;
        this.returnInformation = returnInformation;
        this.seasonInformation = seasonInformation;
        this.itsohceDetails = itsohceDetails;
        this.price = price;
        this.tripId = tripId;
        this.bookingPrice = bookingPrice;
        this.isAdrEligible = isAdrEligible;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    @Override
    public long getBookingPrice() {
        // A missing booking price reads as 0.
        return bookingPrice == null ? 0 : bookingPrice;
    }

    @Override
    public String getBookingReference() {
        return bookingReference;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getFareName() {
        return fareName;
    }

    public String getBraroFenId() {
        return braroFenId;
    }

    @Override
    public String getId() {
        return id;
    }

    public ITSOHCEDetails getItsohceDetails() {
        return itsohceDetails;
    }

    public String getJourneyType() {
        return journeyType;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getOrderStatus() {
        return orderStatus;
    }

    public TodDepartureInformation getOutwardInformation() {
        return outwardInformation;
    }

    public Integer getPrice() {
        return price;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    @Override
    public long getPurchasedOn() {
        // Converts the raw purchase-date string to epoch milliseconds; this date does not come
        // from any section.
        return DateUtils.parseMillis(purchaseDate);
    }

    @Override
    public RefundStatus getRefundStatus() {
        // This ticket type carries no refund status, so callers always get null.
        return null;
    }

    public TodDepartureInformation getReturnInformation() {
        return returnInformation;
    }

    public TodDepartureInformation getSeasonInformation() {
        return seasonInformation;
    }

    @Override
    public TicketState getState() {
        // Needs at least one section, because both millisecond getters go through getValidFrom and
        // getValidTo; the order status string is first mapped by TicketUtils.getTicketStatus.
        return TicketUtils.getTicketState(getValidFromMillis(), getValidToMillis(), TicketUtils.getTicketStatus(orderStatus));
    }

    public Integer getTripId() {
        return tripId;
    }

    @Override
    public String getUniqueId() {
        // The booking reference serves as the unique id here, while getKmmUniqueId keys on id
        // instead.
        return bookingReference;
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
        // Judges expiry by the latest valid-to across all set sections.
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(getValidTo()));
    }

    @Override
    public Boolean isAdrEligible() {
        return isAdrEligible;
    }

    public boolean isReadyForWallet() {
        return isReadyForWallet;
    }

    @Override
    public boolean isSeason() {
        // True only for a non-empty journey type that equals TodTicketType.SEASON.paramName once
        // both are upper-cased in the default locale; a null or empty journey type gives false.
        return ((!(journeyType == null || journeyType.isEmpty()) && TodTicketType.SEASON.paramName.toUpperCase().equals(journeyType.toUpperCase())));
    }

    /**
     * Android calls CREATOR to rebuild instances through the Parcel constructor; newArray only
     * allocates the array.
     */
    public static final Creator<BraroFen> CREATOR = new Creator<BraroFen>() {
        @Override
        public BraroFen createFromParcel(Parcel in) {
            return new BraroFen(in);
        }

        @Override
        public BraroFen[] newArray(int size) {
            return new BraroFen[size];
        }
    };
}
