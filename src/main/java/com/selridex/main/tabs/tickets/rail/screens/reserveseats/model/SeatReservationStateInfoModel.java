/*
 * Holds state for seat reservation choices. It records whether reservations are shown, a mandatory
 * flag and a "none" flag for each of outward and return, and bike and passenger counts. The state
 * can be set by Gson from JSON keys, by either constructor, or by setters, and it is passed
 * between Android components as a Parcelable. writeToParcel stores the five booleans as single
 * bytes, then the two ints, and the Parcel constructor reads them back in that order.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SeatReservationStateInfoModel implements Parcelable {
    @SerializedName("showReservations")
    private boolean showReservations;
    /**
     * The key string must match the JSON exactly as spelled. The field and its accessors use the
     * same spelling, so renaming either side breaks the mapping.
     */
    @SerializedName("isOurwardMandatory")
    private boolean isOurwardMandatory;
    @SerializedName("isReturnMandatory")
    private boolean isReturnMandatory;
    @SerializedName("isOutwardNone")
    private boolean isOutwardNone;
    @SerializedName("isReturnNone")
    private boolean isReturnNone;
    @SerializedName("bikeCount")
    private int bikeCount;
    /**
     * passengerCount is not a parameter of the six-argument constructor, so it stays 0 until
     * setPassengerCount is called or Gson or a Parcel supplies it.
     */
    @SerializedName("passengerCount")
    private int passengerCount;

    /**
     * Leaves every flag false and both counts 0. Gson can also use this constructor when building
     * instances from JSON.
     */
    public SeatReservationStateInfoModel() {
    }

    public boolean isShowReservations() {
        return showReservations;
    }

    public boolean isOurwardMandatory() {
        return isOurwardMandatory;
    }

    public boolean isReturnMandatory() {
        return isReturnMandatory;
    }

    public boolean isOutwardNone() {
        return isOutwardNone;
    }

    public boolean isReturnNone() {
        return isReturnNone;
    }

    public void setShowReservations(boolean showReservations) {
        this.showReservations = showReservations;
    }

    /**
     * The setters drop the "is" prefix of the fields they assign.
     */
    public void setOurwardMandatory(boolean ourwardMandatory) {
        isOurwardMandatory = ourwardMandatory;
    }

    public void setReturnMandatory(boolean returnMandatory) {
        isReturnMandatory = returnMandatory;
    }

    public void setOutwardNone(boolean outwardNone) {
        isOutwardNone = outwardNone;
    }

    public void setReturnNone(boolean returnNone) {
        isReturnNone = returnNone;
    }

    public int getBikeCount() {
        return bikeCount;
    }

    public void setBikeCount(int bikeCount) {
        this.bikeCount = bikeCount;
    }

    public int getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(int passengerCount) {
        this.passengerCount = passengerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte: 1 for true, 0 for false. On read, any nonzero byte counts
        // as true, so showReservations true writes 1 and reads back as 1 != 0, which is true.
        dest.writeByte((byte) (this.showReservations ? 1 : 0));
        dest.writeByte((byte) (this.isOurwardMandatory ? 1 : 0));
        dest.writeByte((byte) (this.isReturnMandatory ? 1 : 0));
        dest.writeByte((byte) (this.isOutwardNone ? 1 : 0));
        dest.writeByte((byte) (this.isReturnNone ? 1 : 0));
        // The two ints come after the five boolean bytes, bikeCount first, matching the read order
        // in the Parcel constructor.
        dest.writeInt(this.bikeCount);
        dest.writeInt(this.passengerCount);
    }

    /**
     * Sets everything except passengerCount, which keeps its default of 0.
     */
    public SeatReservationStateInfoModel(boolean showReservations, boolean isOurwardMandatory, boolean isReturnMandatory, boolean isOutwardNone, boolean isReturnNone, int bikeCount) {
        this.showReservations = showReservations;
        this.isOurwardMandatory = isOurwardMandatory;
        this.isReturnMandatory = isReturnMandatory;
        this.isOutwardNone = isOutwardNone;
        this.isReturnNone = isReturnNone;
        this.bikeCount = bikeCount;
    }

    /**
     * Reads five bytes and then two ints in the exact order written. Any change to writeToParcel
     * must be mirrored here.
     */
    protected SeatReservationStateInfoModel(Parcel in) {
        this.showReservations = in.readByte() != 0;
        this.isOurwardMandatory = in.readByte() != 0;
        this.isReturnMandatory = in.readByte() != 0;
        this.isOutwardNone = in.readByte() != 0;
        this.isReturnNone = in.readByte() != 0;
        this.bikeCount = in.readInt();
        this.passengerCount = in.readInt();
    }

    /**
     * Android locates this factory by the field name CREATOR when recreating the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<SeatReservationStateInfoModel> CREATOR = new Parcelable.Creator<SeatReservationStateInfoModel>() {
        @Override
        public SeatReservationStateInfoModel createFromParcel(Parcel source) {
            return new SeatReservationStateInfoModel(source);
        }

        @Override
        public SeatReservationStateInfoModel[] newArray(int size) {
            return new SeatReservationStateInfoModel[size];
        }
    };
}
