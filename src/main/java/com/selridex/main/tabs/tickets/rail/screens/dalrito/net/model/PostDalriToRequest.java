/*
 * Request body carrying a trip number, the passenger's title, initials, surname, photocard id and
 * postcode, and a smartcard-as-photo-id flag, with Gson mapping the private fields to hyphenated
 * JSON keys. Every value is set once through the constructor. There are no setters or getters, so
 * Gson reads the fields directly by reflection when serialising. writeToParcel writes the int
 * first, then the five strings in field order, then the flag as one byte.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostDalriToRequest implements Parcelable {

    @SerializedName("trip-no")
    private int tripNumber;

    @SerializedName("passenger-title")
    private String passengerTitle;

    @SerializedName("passenger-initials")
    private String passengerInitials;

    @SerializedName("passenger-surname")
    private String passengerSurname;

    @SerializedName("photocard-id")
    private String photocardId;

    @SerializedName("postcode")
    private String postCode;

    @SerializedName("is-smartcard-as-photo-id")
    private boolean isSmartCardAsPhotoId;

    /**
     * This is the only way to give the fields values, so a changed passenger detail means building
     * a new request.
     */
    public PostDalriToRequest(int tripNumber, String passengerTitle, String passengerInitials,
                                            String passengerSurname, String photocardId, String postCode, boolean isSmartCardAsPhotoId) {
        this.tripNumber = tripNumber;
        this.passengerTitle = passengerTitle;
        this.passengerInitials = passengerInitials;
        this.passengerSurname = passengerSurname;
        this.photocardId = photocardId;
        this.postCode = postCode;
        this.isSmartCardAsPhotoId = isSmartCardAsPhotoId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tripNumber);
        dest.writeString(this.passengerTitle);
        dest.writeString(this.passengerInitials);
        dest.writeString(this.passengerSurname);
        dest.writeString(this.photocardId);
        dest.writeString(this.postCode);
        // The flag is stored as a byte: 1 for true and 0 for false.
        dest.writeByte((byte) (this.isSmartCardAsPhotoId ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected PostDalriToRequest(Parcel in) {
    }

    public static final Creator<PostDalriToRequest> CREATOR =
            new Creator<PostDalriToRequest>() {
        @Override
        public PostDalriToRequest createFromParcel(Parcel source) {
            return new PostDalriToRequest(source);
        }

        @Override
        public PostDalriToRequest[] newArray(int size) {
            return new PostDalriToRequest[size];
        }
    };
}
