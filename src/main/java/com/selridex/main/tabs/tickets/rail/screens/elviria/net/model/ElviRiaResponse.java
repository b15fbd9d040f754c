/*
 * A response type extending BaseRefreshResponse that carries one ElviRiaResponseData under the
 * JSON "data" key and can be parcelled. The Parcel holds that nested object, written with
 * writeParcelable and read back using ElviRiaResponseData's class loader.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class ElviRiaResponse extends BaseRefreshResponse implements Parcelable{

    @SerializedName("data")
    private ElviRiaResponseData data;

    public ElviRiaResponse() {

    }

    protected ElviRiaResponse(Parcel in) {
        // A data value written as null is stored as a null marker and reads back as null.
        data = in.readParcelable(ElviRiaResponseData.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    public static final Creator<ElviRiaResponse> CREATOR = new Creator<ElviRiaResponse>() {
        @Override
        public ElviRiaResponse createFromParcel(Parcel in) {
            return new ElviRiaResponse(in);
        }

        @Override
        public ElviRiaResponse[] newArray(int size) {
            return new ElviRiaResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public ElviRiaResponseData getData() {
        return data;
    }

    public void setData(ElviRiaResponseData data) {
        this.data = data;
    }
}
