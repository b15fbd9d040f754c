/*
 * Holds one Nectar point entry with five string fields, filled either by Gson from hyphenated keys
 * or from an Android Parcel. writeToParcel and the Parcel constructor handle the fields in the
 * same order. That shared order is what lets a parcelled object rebuild with each value in its own
 * field.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NectarPoint implements Parcelable {
    /**
     * Android uses this CREATOR to rebuild instances from a Parcel and to size arrays of them, so
     * it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<NectarPoint> CREATOR = new Parcelable.Creator<NectarPoint>() {
        @Override
        public NectarPoint createFromParcel(Parcel parcel) {
            return new NectarPoint(parcel);
        }

        @Override
        public NectarPoint[] newArray(int i) {
            return new NectarPoint[i];
        }
    };
    @SerializedName("allocation-type")
    private String mAllocationType;
    @SerializedName("award-type")
    private String mAwardType;
    /**
     * Banked points arrive as a String, not a number, so any arithmetic needs the caller to parse
     * it first.
     */
    @SerializedName("banked-points")
    private String mBankedPoints;
    @SerializedName("nectar-rule-id")
    private String mNectarRuleId;
    @SerializedName("trip-no")
    private String mTripNo;

    /**
     * Reads fields in the order writeToParcel writes them: allocation type, award type, banked
     * points, rule id, trip number. Swapping any two would put values into the wrong fields.
     */
    protected NectarPoint(Parcel parcel) {
        this.mAllocationType = parcel.readString();
        this.mAwardType = parcel.readString();
        this.mBankedPoints = parcel.readString();
        this.mNectarRuleId = parcel.readString();
        this.mTripNo = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any new field must be written here and read at the same position in the constructor.
        parcel.writeString(this.mAllocationType);
        parcel.writeString(this.mAwardType);
        parcel.writeString(this.mBankedPoints);
        parcel.writeString(this.mNectarRuleId);
        parcel.writeString(this.mTripNo);
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    public String getAllocationType() {
        return this.mAllocationType;
    }

    public String getAwardType() {
        return this.mAwardType;
    }

    public String getBankedPoints() {
        return this.mBankedPoints;
    }

    public String getNectarRuleId() {
        return this.mNectarRuleId;
    }

    public String getTripNo() {
        return this.mTripNo;
    }

    public void setAllocationType(String str) {
        this.mAllocationType = str;
    }

    public void setAwardType(String str) {
        this.mAwardType = str;
    }

    public void setBankedPoints(String str) {
        this.mBankedPoints = str;
    }

    public void setNectarRuleId(String str) {
        this.mNectarRuleId = str;
    }

    public void setTripNo(String str) {
        this.mTripNo = str;
    }
}
