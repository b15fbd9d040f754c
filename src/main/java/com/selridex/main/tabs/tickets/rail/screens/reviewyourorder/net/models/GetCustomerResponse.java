/*
 * Response wrapper that puts a CustomerSuccessResultModel under "data" on top of
 * BaseRefreshResponse. Parceling writes and reads only that nested model.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

public class GetCustomerResponse extends BaseRefreshResponse implements Parcelable {

    @SerializedName("data")
    public CustomerSuccessResultModel data;

    public GetCustomerResponse(CustomerSuccessResultModel data) {
        this.data = data;
    }

    protected GetCustomerResponse(Parcel in) {
        // The CustomerSuccessResultModel class loader lets readParcelable find its CREATOR; a null
        // model round-trips as null.
        data = in.readParcelable(CustomerSuccessResultModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static final Creator<GetCustomerResponse> CREATOR = new Creator<GetCustomerResponse>() {
        @Override
        public GetCustomerResponse createFromParcel(Parcel in) {
            return new GetCustomerResponse(in);
        }

        @Override
        public GetCustomerResponse[] newArray(int size) {
            return new GetCustomerResponse[size];
        }
    };

    public CustomerSuccessResultModel getData() {
        return data;
    }

    public void setData(CustomerSuccessResultModel data) {
        this.data = data;
    }
}
