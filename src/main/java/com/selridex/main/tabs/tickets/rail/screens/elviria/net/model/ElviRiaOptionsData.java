/*
 * Wraps one ElviRiaOptionsResultInfo under the JSON "data" key in a response type that extends
 * BaseRefreshResponse and can be parcelled. Only the wrapped object goes into the Parcel.
 * writeToParcel writes it as a nested Parcelable, and CREATOR hands the Parcel to the constructor,
 * which reads it back.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationInfo;
import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class ElviRiaOptionsData extends BaseRefreshResponse implements Parcelable{

    @SerializedName("data")
    public ElviRiaOptionsResultInfo data;

    public ElviRiaOptionsData(ElviRiaOptionsResultInfo data) {
        this.data = data;
    }

    public ElviRiaOptionsData(Parcel in) {
        // Reads with the class loader of MakeReservationInfo; it must be able to load
        // ElviRiaOptionsResultInfo for this read to succeed.
        data = in.readParcelable(MakeReservationInfo.class.getClassLoader());
    }

    public static final Creator<ElviRiaOptionsData> CREATOR = new Creator<ElviRiaOptionsData>() {
        @Override
        public ElviRiaOptionsData createFromParcel(Parcel in) {
            return new ElviRiaOptionsData(in);
        }

        @Override
        public ElviRiaOptionsData[] newArray(int size) {
            return new ElviRiaOptionsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ElviRiaOptionsResultInfo getData() {
        return data;
    }

    public void setData(ElviRiaOptionsResultInfo data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeParcelable stores the class name ahead of the object's fields, which is why the
        // read side needs a class loader. A null data is written as a null marker and reads back
        // as null.
        dest.writeParcelable(data, flags);
    }
}
