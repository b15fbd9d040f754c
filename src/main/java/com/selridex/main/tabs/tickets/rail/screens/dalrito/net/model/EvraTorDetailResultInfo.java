/*
 * Sits between the "data" wrapper and the user detail model, mapping the "season-user-detail" JSON
 * object onto an EvraTorDetailModel. Its parcel form is just that one nested Parcelable.
 * EvraTorDetailData and PostEvraTorDetailResponseData read it through readParcelable, which
 * rebuilds it here through CREATOR.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;

import com.google.gson.annotations.SerializedName;

public class EvraTorDetailResultInfo implements Parcelable {

    @SerializedName("season-user-detail")
    public EvraTorDetailModel evraTorDetailModel;

    protected EvraTorDetailResultInfo(Parcel in) {
        // Mirrors writeToParcel; a model that was null when written reads back as null.
        evraTorDetailModel = in.readParcelable(MakeReservationInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(evraTorDetailModel, flags);
    }

    public static final Creator<EvraTorDetailResultInfo> CREATOR = new Creator<EvraTorDetailResultInfo>() {
        @Override
        public EvraTorDetailResultInfo createFromParcel(Parcel in) {
            return new EvraTorDetailResultInfo(in);
        }

        @Override
        public EvraTorDetailResultInfo[] newArray(int size) {
            return new EvraTorDetailResultInfo[size];
        }
    };

    public EvraTorDetailModel getEvraTorDetailModel() {
        return evraTorDetailModel;
    }
}
