/*
 * Holds one ticket record with smartcard fulfilment details, either mapped from JSON by Gson or
 * built directly, and passes it between Android components as a Parcelable. The status string is
 * compared case-insensitively with the private STATUS_ constants to tell whether the ticket can be
 * loaded, is loading, is loaded or failed a save. markAsLoaded and updateStatusToBeLoaded both
 * move the status to Completed. Validity dates come from the outward, return and season sections
 * through getValidFrom and getValidTo, which throw IllegalStateException when no section is set,
 * and getValidToMillis shifts season times to UTC. writeToParcel and the Parcel constructor share
 * one field order, with the refund status stored as an ordinal.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.app.model.ActionListTicketType;
import com.selridex.app.model.TicketState;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import org.threeten.bp.LocalDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util2.DateUtils;

import app.order.KmmTicketType;
import app.order.TicketKey;
import app.order.TicketPortion;

public class DirectFulfillmentTicket extends BaseTicket implements Parcelable {

    /**
     * isFlexiType matches walletJourneyType against this value, ignoring case.
     */
    private static final String TICKET_TYPE_FLEXI = "Flexi";
    /**
     * The status checks compare against these values ignoring case; STATUS_COMPLETED is also the
     * value both status setters write.
     */
    private static final String STATUS_AVAILABLE_TO_LOAD = "DirectSmartcardAcknowledged";
    private static final String STATUS_COMPLETED = "Completed";
    private static final String STATUS_FULFILMENT_IN_PROGRESS = "FulfilmentInProgress";
    private static final String STATUS_FAILED_CTR_SAVE = "FailedCtrSave";

    @SerializedName("id")
    private String id;
    @SerializedName("status")
    private String status;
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
    /**
     * This is not a constructor parameter, so objects built through the public constructor keep
     * false; only JSON or a parcel can set it.
     */
    @SerializedName("is-ready-for-direct-fulfilment")
    private boolean isReadyForDirectFulfilment;
    @SerializedName("smartcard-fulfilment-reference")
    private String smartcardReference;
    @SerializedName("smartcard-number")
    private String smartcardNumber;
    @SerializedName("outward")
    private TodDepartureInformation outwardInformation;
    @SerializedName("return")
    private TodDepartureInformation returnInformation;
    @SerializedName("season")
    private TodDepartureInformation seasonInformation;
    @SerializedName("order-id")
    private String orderId;
    @SerializedName("order-status")
    private String orderStatus;
    /**
     * The public constructor fills this field from its journeyType argument, so for such objects
     * isFlexiType effectively tests the journey type.
     */
    @SerializedName("wallet-journey-type")
    private String walletJourneyType;
    @SerializedName("price")
    private Integer price;
    @SerializedName("trip-id")
    private Integer tripId;
    @SerializedName("adults")
    private Integer adults;
    @SerializedName("children")
    private Integer children;
    /**
     * Gson decodes this field through RefundStatus.Adapter.
     */
    @JsonAdapter(RefundStatus.Adapter.class)
    @SerializedName("refund-status")
    private RefundStatus refundStatus;

    //Fields to implement BaseTicket
    private Integer bookingPrice;
    private Boolean isAdrEligible;
    private String departureNlc;
    private String departureCrs;
    private String arrivalNlc;
    private String arrivalCrs;


    /**
     * price, tripId, adults, children and refundStatus may be null. orderId and orderStatus are
     * not parameters and stay null on objects built here.
     */
    public DirectFulfillmentTicket(String id, String status, String bookingReference, String fareName, String journeyType, String purchaseDate, String departureLocation, String arrivalLocation, String smartcardReference, String smartcardNumber, TodDepartureInformation outwardInformation, TodDepartureInformation returnInformation, TodDepartureInformation seasonInformation, Integer price, Integer adults, Integer children, Integer tripId, RefundStatus refundStatus, Integer bookingPrice, Boolean isAdrEligible, String departureNlc, String arrivalNlc, String departureCrs, String arrivalCrs) {
        this.id = id;
        this.status = status;
        this.bookingReference = bookingReference;
        this.fareName = fareName;
        this.journeyType = journeyType;
        this.purchaseDate = purchaseDate;
        this.departureLocation = departureLocation;
        this.arrivalLocation = arrivalLocation;
        this.smartcardReference = smartcardReference;
        this.smartcardNumber = smartcardNumber;
        this.outwardInformation = outwardInformation;
        this.returnInformation = returnInformation;
        this.seasonInformation = seasonInformation;
        this.price = price;
        this.tripId = tripId;
        this.adults = adults;
        this.children = children;
        this.refundStatus = refundStatus;
        this.bookingPrice = bookingPrice;
        // No separate parameter exists for the wallet journey type, so the journey type is reused.
        this.walletJourneyType = journeyType;
        this.isAdrEligible = isAdrEligible;
        this.departureNlc = departureNlc;
        this.departureCrs = departureCrs;
        this.arrivalNlc = arrivalNlc;
        this.arrivalCrs = arrivalCrs;
    }

    /**
     * True only when the status equals DirectSmartcardAcknowledged, ignoring case; a null status
     * gives false.
     */
    public boolean canLoadToSmartcard() {
        return status != null && status.equalsIgnoreCase(STATUS_AVAILABLE_TO_LOAD);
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
     * otherwise null. The return section is never consulted.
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
     * order, such as fixed-width ISO-8601 text.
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
     * Works like getValidFrom but on valid-to dates, and returns the last sorted entry; with
     * outward and return set, the size is 2 and index 1 is returned.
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

    /**
     * A season valid-to passes through DateUtils.toUtc before becoming epoch milliseconds, while
     * other tickets keep the parsed value unchanged. The method throws IllegalStateException when
     * no section is set.
     */
    @Override
    public long getValidToMillis() {
        LocalDateTime validToDate = DateUtils.parseDateTime(getValidTo());
        LocalDateTime utcValidToDate = isSeason() ? DateUtils.toUtc(validToDate) : validToDate;
        return DateUtils.toEpochMillis(utcValidToDate);
    }

    public boolean hasFailedCtrSavedError() {
        return (status != null && status.equalsIgnoreCase(STATUS_FAILED_CTR_SAVE));
    }

    /**
     * Lower-cases both sides in Locale.UK, so any casing of Flexi matches; a null value gives
     * false.
     */
    public boolean isFlexiType() {
        return walletJourneyType != null
                && walletJourneyType.toLowerCase(Locale.UK).equals(TICKET_TYPE_FLEXI.toLowerCase(Locale.UK));
    }

    public boolean isFulfilmentInProgress() {
        return status != null && status.equalsIgnoreCase(STATUS_FULFILMENT_IN_PROGRESS);
    }

    /**
     * True after markAsLoaded or updateStatusToBeLoaded, or when the data already held Completed
     * in any casing.
     */
    public boolean isLoadedToSmartcard() {
        return status != null && status.equalsIgnoreCase(STATUS_COMPLETED);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.status);
        dest.writeString(this.bookingReference);
        dest.writeString(this.fareName);
        dest.writeString(this.journeyType);
        dest.writeString(this.purchaseDate);
        dest.writeString(this.departureLocation);
        dest.writeString(this.arrivalLocation);
        // Written as 1 or 0 to match the readByte check in the Parcel constructor.
        dest.writeByte(this.isReadyForDirectFulfilment ? (byte) 1 : (byte) 0);
        dest.writeString(this.smartcardReference);
        dest.writeString(this.smartcardNumber);
        dest.writeParcelable(this.outwardInformation, flags);
        dest.writeParcelable(this.returnInformation, flags);
        dest.writeParcelable(this.seasonInformation, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderStatus);
        dest.writeString(this.walletJourneyType);
        dest.writeValue(this.price);
        dest.writeValue(this.tripId);
        dest.writeValue(this.adults);
        dest.writeValue(this.children);
        // Stores the enum ordinal, with -1 meaning null. The Parcel constructor reads it back
        // through RefundStatus.values(), so both sides rely on the same constant order.
        dest.writeInt(this.refundStatus == null ? -1 : this.refundStatus.ordinal());
        dest.writeValue(this.bookingPrice);
        dest.writeValue(this.isAdrEligible);
        dest.writeString(this.departureNlc);
        dest.writeString(this.departureCrs);
        dest.writeString(this.arrivalNlc);
        dest.writeString(this.arrivalCrs);
    }

    protected DirectFulfillmentTicket(Parcel in) {
        this.id = in.readString();
        this.status = in.readString();
        this.bookingReference = in.readString();
        this.fareName = in.readString();
        this.journeyType = in.readString();
        this.purchaseDate = in.readString();
        this.departureLocation = in.readString();
        this.arrivalLocation = in.readString();
        this.isReadyForDirectFulfilment = in.readByte() != 0;
        this.smartcardReference = in.readString();
        this.smartcardNumber = in.readString();
        this.outwardInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.returnInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.seasonInformation = in.readParcelable(TodDepartureInformation.class.getClassLoader());
        this.orderId = in.readString();
        this.orderStatus = in.readString();
        this.walletJourneyType = in.readString();
        this.price = (Integer) in.readValue(Integer.class.getClassLoader());
        this.tripId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.adults = (Integer) in.readValue(Integer.class.getClassLoader());
        this.children = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpRefundStatus = in.readInt();
        // -1 maps back to null; any other value indexes RefundStatus.values().
        this.refundStatus = tmpRefundStatus == -1 ? null : RefundStatus.values()[tmpRefundStatus];
        this.bookingPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isAdrEligible = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.departureNlc = in.readString();
        this.departureCrs = in.readString();
        this.arrivalNlc = in.readString();
        this.arrivalCrs = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances through the Parcel constructor; newArray only
     * allocates the array.
     */
    public static final Creator<DirectFulfillmentTicket> CREATOR = new Creator<DirectFulfillmentTicket>() {
        @Override
        public DirectFulfillmentTicket createFromParcel(Parcel source) {
            return new DirectFulfillmentTicket(source);
        }

        @Override
        public DirectFulfillmentTicket[] newArray(int size) {
            return new DirectFulfillmentTicket[size];
        }
    };

    public Integer getAdults() {
        return adults;
    }

    public String getArrivalCrs() {
        return arrivalCrs;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalNlc() {
        return arrivalNlc;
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

    public Integer getChildren() {
        return children;
    }

    public String getDepartureCrs() {
        return departureCrs;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureNlc() {
        return departureNlc;
    }

    public String getFareName() {
        return fareName;
    }

    @Override
    public String getId() {
        return id;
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
        // Converts the raw purchase-date string to epoch milliseconds, independent of the section
        // dates.
        return DateUtils.parseMillis(purchaseDate);
    }

    @Override
    public RefundStatus getRefundStatus() {
        return refundStatus;
    }

    public TodDepartureInformation getReturnInformation() {
        return returnInformation;
    }

    public TodDepartureInformation getSeasonInformation() {
        return seasonInformation;
    }

    public String getSmartcardNumber() {
        return smartcardNumber;
    }

    public String getSmartcardReference() {
        // A null reference is returned as an empty string, so this getter never yields null.
        return (smartcardReference == null ? "" : smartcardReference);
    }

    @Override
    public TicketState getState() {
        // Needs at least one section, because both millisecond getters go through getValidFrom and
        // getValidTo; the order status is first mapped by TicketUtils.getTicketStatus.
        return TicketUtils.getTicketState(getValidFromMillis(), getValidToMillis(), TicketUtils.getTicketStatus(orderStatus));
    }

    public String getStatus() {
        return status;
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
        // Unlike getValidToMillis, no UTC shift is applied here, even for season tickets.
        return DateUtils.parseMillis(getValidFrom());
    }

    public String getWalletJourneyType() {
        return walletJourneyType;
    }

    @Override
    public boolean hasExpiredLessThanOr28DaysAgo() {
        // Uses the latest valid-to as parsed, without the season UTC shift that getValidToMillis
        // applies.
        return TicketUtils.hasExpiredLessThanOr28DaysAgo(DateUtils.parseDateTime(getValidTo()));
    }

    public boolean hasRefundStatus() {
        // Both null and RefundStatus.UNKNOWN give false, so only a known refund status counts.
        return (refundStatus != null && refundStatus != RefundStatus.UNKNOWN);
    }

    @Override
    public Boolean isAdrEligible() {
        return isAdrEligible;
    }

    public boolean isReadyForDirectFulfilment() {
        return isReadyForDirectFulfilment;
    }

    @Override
    public boolean isSeason() {
        // A ticket counts as season when its journey type equals
        // ActionListTicketType.SEASON.paramName ignoring case, or exactly equals
        // KmmTicketType.SEASON_FLEXI.getValue(). A null journey type fails the first test, and the
        // equals call in the second returns false for null.
        return ((!(journeyType == null || journeyType.isEmpty()) && ActionListTicketType.SEASON.paramName.equalsIgnoreCase(journeyType)) || KmmTicketType.SEASON_FLEXI.getValue().equals(journeyType));
    }

    /**
     * After this call, isLoadedToSmartcard returns true and canLoadToSmartcard returns false.
     */
    public void markAsLoaded() {
        status = STATUS_COMPLETED;
    }

    /**
     * Writes the same Completed status as markAsLoaded, with the same effect on the status checks.
     */
    public void updateStatusToBeLoaded() {
        status = STATUS_COMPLETED;
    }
}
