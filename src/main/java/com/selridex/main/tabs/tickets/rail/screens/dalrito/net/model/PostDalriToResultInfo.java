/*
 * Parses the boolean "update-season-user-details-result" from a detail-update response and carries
 * it across Parcels as a single byte.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostDalriToResultInfo implements Parcelable {

    /**
     * If the key is absent from the JSON, Gson leaves the field at its default of false.
     */
    @SerializedName("update-season-user-details-result")
    public boolean isSeasonDetailsUpdated;

    protected PostDalriToResultInfo(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel writes 1 or 0, so the value survives
        // the round trip.
        isSeasonDetailsUpdated = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSeasonDetailsUpdated ? 1 : 0));
    }

    public static final Creator<PostDalriToResultInfo> CREATOR =
            new Creator<PostDalriToResultInfo>() {
        @Override
        public PostDalriToResultInfo createFromParcel(Parcel in) {
            return new PostDalriToResultInfo(in);
        }

        @Override
        public PostDalriToResultInfo[] newArray(int size) {
            return new PostDalriToResultInfo[size];
        }
    };

    public boolean isSeasonDetailsUpdated() {
        return isSeasonDetailsUpdated;
    }
}
