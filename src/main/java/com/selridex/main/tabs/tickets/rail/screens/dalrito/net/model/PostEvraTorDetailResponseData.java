/*
 * Has the same shape as EvraTorDetailData, a "data" wrapper around EvraTorDetailResultInfo on top
 * of BaseRefreshResponse, but it is built from an existing result through its constructor.
 * Parceling carries only the nested result.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;
import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class PostEvraTorDetailResponseData extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    public EvraTorDetailResultInfo data;

    /**
     * Java inserts the implicit super() call here, so the superclass starts the same way as in the
     * Parcel constructor.
     */
    public PostEvraTorDetailResponseData(EvraTorDetailResultInfo data) {
        this.data = data;
    }

    public PostEvraTorDetailResponseData(Parcel in) {
        super();
        this.data = in.readParcelable(MakeReservationInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostEvraTorDetailResponseData> CREATOR =
            new Creator<PostEvraTorDetailResponseData>() {
        @Override
        public PostEvraTorDetailResponseData createFromParcel(Parcel in) {
            return new PostEvraTorDetailResponseData(in);
        }

        @Override
        public PostEvraTorDetailResponseData[] newArray(int size) {
            return new PostEvraTorDetailResponseData[size];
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
        // Only data is written, and it is the one value the Parcel constructor reads back.
        dest.writeParcelable(this.data, flags);
    }
}
