/*
 * Holds the outcome of a reservation attempt as fifteen strings: a success status plus fourteen
 * values keyed by hyphenated JSON names, each describing a failure or an unmet condition. Gson
 * fills the fields from a response, and the fifteen-argument constructor takes the status first.
 * As a Parcelable, the object is written and read with successStatus first and the remaining
 * fields in declaration order. That order differs from the field layout, where successStatus is
 * declared last. writeToParcel also emits a verbose log entry before writing.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.log.Logger2;

public class MakeReservationInfo implements Parcelable {

    /**
     * The JSON keys contain hyphens, which cannot appear in Java identifiers, so each field is
     * mapped by SerializedName. A key missing from the response leaves its String field at null.
     */
    @SerializedName("nrs-not-available")
    public String nrsNotAvailable;

    @SerializedName("seat-not-available")
    public String seatNotAvailable;

    @SerializedName("sleeper-not-available")
    public String sleeperNotAvailable;

    @SerializedName("price-promise-reservation-failed")
    public String pricePromiseReservationFailed;

    @SerializedName("bicycle-reservation-not-available")
    public String bicycleReservationNotAvailable;

    @SerializedName("default-reservation-not-attempted")
    public String defaultReservationNotAttempted;

    @SerializedName("seating-preferences-not-met")
    public String seatingPreferencesNotMet;


    @SerializedName("store-order-failed")
    public String storeOrderFailed;

    @SerializedName("confirmation-email-failed")
    public String confirmationEmailFailed;

    /**
     * This field and the two after it have singular names while their keys are plural
     * ("reservations"). When tracing JSON, search by the key string, not the field name.
     */
    @SerializedName("cancel-seat-reservations-failed")
    public String cancelSeatReservationFailed;

    @SerializedName("cancel-bicycle-reservations-failed")
    public String cancelBicycleReservationFailed;

    @SerializedName("amend-reservations-failed")
    public String amendReservationFailed;


    @SerializedName("make-reservations-failed")
    public String makeReservationFailed;


    @SerializedName("return-before-outward")
    public String returnBeforeOutward;

    /**
     * Gson reads this field from either "success" or "successStatus", and when both appear, the
     * last one parsed wins. On serialization Gson always writes it under "success".
     */
    @SerializedName(value = "success", alternate = {"successStatus"})

    public String successStatus;

    /**
     * The parameter order puts successStatus first, matching the Parcel order rather than the
     * declaration order. All fifteen parameters are Strings, so a misplaced argument still
     * compiles.
     */
    public MakeReservationInfo(String successStatus, String nrsNotAvailable, String seatNotAvailable, String sleeperNotAvailable, String pricePromiseReservationFailed, String bicycleReservationNotAvailable, String defaultReservationNotAttempted, String seatingPreferencesNotMet, String storeOrderFailed, String confirmationEmailFailed, String cancelSeatReservationFailed, String cancelBicycleReservationFailed, String amendReservationFailed, String makeReservationFailed, String returnBeforeOutward) {
        this.successStatus = successStatus;
        this.nrsNotAvailable = nrsNotAvailable;
        this.seatNotAvailable = seatNotAvailable;
        this.sleeperNotAvailable = sleeperNotAvailable;
        this.pricePromiseReservationFailed = pricePromiseReservationFailed;
        this.bicycleReservationNotAvailable = bicycleReservationNotAvailable;
        this.defaultReservationNotAttempted = defaultReservationNotAttempted;
        this.seatingPreferencesNotMet = seatingPreferencesNotMet;
        this.storeOrderFailed = storeOrderFailed;
        this.confirmationEmailFailed = confirmationEmailFailed;
        this.cancelSeatReservationFailed = cancelSeatReservationFailed;
        this.cancelBicycleReservationFailed = cancelBicycleReservationFailed;
        this.amendReservationFailed = amendReservationFailed;
        this.makeReservationFailed = makeReservationFailed;
        this.returnBeforeOutward = returnBeforeOutward;
    }

    /**
     * Reads fifteen strings, successStatus first, mirroring writeToParcel exactly. Reordering
     * either side shifts every later value into the wrong field.
     */
    protected MakeReservationInfo(Parcel in) {

        this.successStatus = in.readString();
        this.nrsNotAvailable = in.readString();
        this.seatNotAvailable = in.readString();
        this.sleeperNotAvailable = in.readString();
        this.pricePromiseReservationFailed = in.readString();
        this.bicycleReservationNotAvailable = in.readString();
        this.defaultReservationNotAttempted = in.readString();
        this.seatingPreferencesNotMet = in.readString();
        this.storeOrderFailed = in.readString();
        this.confirmationEmailFailed = in.readString();
        this.cancelSeatReservationFailed = in.readString();
        this.cancelBicycleReservationFailed = in.readString();
        this.amendReservationFailed = in.readString();
        this.makeReservationFailed = in.readString();
        this.returnBeforeOutward = in.readString();
    }

    /**
     * Android locates this factory by the field name CREATOR when unparcelling.
     */
    public static final Creator<MakeReservationInfo> CREATOR = new Creator<MakeReservationInfo>() {
        @Override
        public MakeReservationInfo createFromParcel(Parcel in) {
            return new MakeReservationInfo(in);
        }

        @Override
        public MakeReservationInfo[] newArray(int size) {
            return new MakeReservationInfo[size];
        }
    };

    public String getAmendReservationFailed() {
        return amendReservationFailed;
    }

    public String getBicycleReservationNotAvailable() {
        return bicycleReservationNotAvailable;
    }

    public String getCancelBicycleReservationFailed() {
        return cancelBicycleReservationFailed;
    }

    public String getCancelSeatReservationFailed() {
        return cancelSeatReservationFailed;
    }

    public String getConfirmationEmailFailed() {
        return confirmationEmailFailed;
    }

    public String getDefaultReservationNotAttempted() {
        return defaultReservationNotAttempted;
    }

    public String getMakeReservationFailed() {
        return makeReservationFailed;
    }

    public String getNrsNotAvailable() {
        return nrsNotAvailable;
    }

    public String getPricePromiseReservationFailed() {
        return pricePromiseReservationFailed;
    }

    public String getReturnBeforeOutward() {
        return returnBeforeOutward;
    }

    public String getSeatNotAvailable() {
        return seatNotAvailable;
    }

    public String getSeatingPreferencesNotMet() {
        return seatingPreferencesNotMet;
    }

    public String getSleeperNotAvailable() {
        return sleeperNotAvailable;
    }

    public String getStoreOrderFailed() {
        return storeOrderFailed;
    }

    public String getSuccessStatus() {
        return successStatus;
    }

    /**
     * Returns the same static CREATOR instance; no new factory is made per call.
     */
    public static Creator<MakeReservationInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Logs the destination Parcel at verbose level under the class tag before any field is
        // written.
        Logger2.tag("MakeReservationInfo")
                .verbose("onCloseClick: %s", dest);

        // Same order as read by the Parcel constructor
        dest.writeString(this.successStatus);
        // The remaining fourteen fields follow in declaration order, from nrsNotAvailable through
        // returnBeforeOutward.
        dest.writeString(this.nrsNotAvailable);
        dest.writeString(this.seatNotAvailable);
        dest.writeString(this.sleeperNotAvailable);
        dest.writeString(this.pricePromiseReservationFailed);
        dest.writeString(this.bicycleReservationNotAvailable);
        dest.writeString(this.defaultReservationNotAttempted);
        dest.writeString(this.seatingPreferencesNotMet);
        dest.writeString(this.storeOrderFailed);
        dest.writeString(this.confirmationEmailFailed);
        dest.writeString(this.cancelSeatReservationFailed);
        dest.writeString(this.cancelBicycleReservationFailed);
        dest.writeString(this.amendReservationFailed);
        dest.writeString(this.makeReservationFailed);
        // This is the last value in the Parcel. A new field must be appended here and at the same
        // position in the Parcel constructor.
        dest.writeString(this.returnBeforeOutward);

    }


}
