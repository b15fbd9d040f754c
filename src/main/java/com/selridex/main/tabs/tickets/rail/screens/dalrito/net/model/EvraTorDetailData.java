/*
 * Wraps the season-user detail payload under the JSON key "data" on top of BaseRefreshResponse,
 * and lets the wrapper travel in Android Parcels. Parceling writes and reads only the nested
 * EvraTorDetailResultInfo, so the Parcel constructor and writeToParcel must stay in step.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;
import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class EvraTorDetailData extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    public EvraTorDetailResultInfo data;

    public EvraTorDetailData(Parcel in) {
        super();
        // Reads back the single Parcelable that writeToParcel wrote; if data was null when
        // written, it comes back as null.
        this.data = in.readParcelable(MakeReservationInfo.class.getClassLoader());
    }

    public EvraTorDetailData() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvraTorDetailData> CREATOR = new Creator<EvraTorDetailData>() {
        @Override
        public EvraTorDetailData createFromParcel(Parcel in) {
            return new EvraTorDetailData(in);
        }

        @Override
        public EvraTorDetailData[] newArray(int size) {
            return new EvraTorDetailData[size];
        }
    };

    public EvraTorDetailResultInfo getData() {
        return data;
    }

    public void setData(EvraTorDetailResultInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data goes into the parcel, so nothing else held through the superclass is carried
        // across by this method.
        dest.writeParcelable(this.data, flags);
    }
}
