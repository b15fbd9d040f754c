/*
 * Holds one discount entitlement record and passes it between Android components as a Parcelable.
 * Its fields are filled either by Gson, using the JSON keys named in the SerializedName
 * annotations, or by the eight-argument constructor. writeToParcel and the Parcel constructor must
 * handle the fields in the same order and with the same types (int, four strings split by an int,
 * then an int). A Parcel is read back by position, not by name.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DiscountEntitlementModel implements Parcelable {

    @SerializedName("discountIdentifier")
    public int discountIdentifier;

    @SerializedName("entitlementCode")
    public String entitlementCode;

    @SerializedName("isrn")
    public String isrn;

    @SerializedName("userId")
    public int userId;

    @SerializedName("garvoriaCode")
    public String garvoriaCode;

    @SerializedName("discountConcessionaryClassCode")
    public String discountConcessionaryClassCode;

    /**
     * The expiry date is kept as the raw string from the source, and nothing in this class parses
     * or checks it.
     */
    @SerializedName("expiryDate")
    public String expiryDate;

    @SerializedName("operatorId")
    public int operatorId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, string, string, int, string, string, string, int. The Parcel
        // constructor reads in exactly this sequence, so any new field must be added at the same
        // position in both places.
        dest.writeInt(this.discountIdentifier);
        dest.writeString(this.entitlementCode);
        dest.writeString(this.isrn);
        dest.writeInt(this.userId);
        dest.writeString(this.garvoriaCode);
        dest.writeString(this.discountConcessionaryClassCode);
        dest.writeString(this.expiryDate);
        dest.writeInt(this.operatorId);
    }

    public DiscountEntitlementModel(int discountIdentifier, String entitlementCode, String isrn, int userId, String garvoriaCode, String discountConcessionaryClassCode, String expiryDate, int operatorId) {
        this.discountIdentifier = discountIdentifier;
        this.entitlementCode = entitlementCode;
        this.isrn = isrn;
        this.userId = userId;
        this.garvoriaCode = garvoriaCode;
        this.discountConcessionaryClassCode = discountConcessionaryClassCode;
        this.expiryDate = expiryDate;
        this.operatorId = operatorId;
    }

    /**
     * Reads the fields back by position. A mismatch with writeToParcel would not fail at once but
     * would hand values to the wrong fields or misread later ints.
     */
    protected DiscountEntitlementModel(Parcel in) {
        this.discountIdentifier = in.readInt();
        this.entitlementCode = in.readString();
        this.isrn = in.readString();
        this.userId = in.readInt();
        this.garvoriaCode = in.readString();
        this.discountConcessionaryClassCode = in.readString();
        this.expiryDate = in.readString();
        this.operatorId = in.readInt();
    }

    /**
     * Android finds the Parcelable factory through this public static field named CREATOR when
     * unparcelling. Renaming it or making it non-static breaks reading these objects from an
     * Intent or Bundle.
     */
    public static final Parcelable.Creator<DiscountEntitlementModel> CREATOR = new Parcelable.Creator<DiscountEntitlementModel>() {
        @Override
        public DiscountEntitlementModel createFromParcel(Parcel source) {
            return new DiscountEntitlementModel(source);
        }

        @Override
        public DiscountEntitlementModel[] newArray(int size) {
            return new DiscountEntitlementModel[size];
        }
    };

    public String getDiscountConcessionaryClassCode() {
        return discountConcessionaryClassCode;
    }

    public int getDiscountIdentifier() {
        return discountIdentifier;
    }

    public String getEntitlementCode() {
        return entitlementCode;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getIsrn() {
        return isrn;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getGarvoriaCode() {
        return garvoriaCode;
    }

    public int getUserId() {
        return userId;
    }
}
