/*
 * Holds whether the user is logged on, taken from the "is-user-logged-on" key, and serves as the
 * payload of GetCustomerResponse. Its parcel form is a single byte.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerSuccessResultModel implements Parcelable {

    @SerializedName("is-user-logged-on")
    private boolean isUserLoggedOn;

    public CustomerSuccessResultModel(boolean isUserLoggedOn) {
        this.isUserLoggedOn = isUserLoggedOn;
    }

    protected CustomerSuccessResultModel(Parcel in) {
        // Any nonzero byte means true; writeToParcel writes 1 for true and 0 for false.
        isUserLoggedOn = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isUserLoggedOn ? 1 : 0));
    }

    public static final Creator<CustomerSuccessResultModel> CREATOR = new Creator<CustomerSuccessResultModel>() {
        @Override
        public CustomerSuccessResultModel createFromParcel(Parcel in) {
            return new CustomerSuccessResultModel(in);
        }

        @Override
        public CustomerSuccessResultModel[] newArray(int size) {
            return new CustomerSuccessResultModel[size];
        }
    };

    public boolean isUserLoggedOn() {
        return isUserLoggedOn;
    }

    /**
     * Lets callers change the flag after parsing; the new value is what a later writeToParcel
     * stores.
     */
    public void setUserLoggedOn(boolean userLoggedOn) {
        isUserLoggedOn = userLoggedOn;
    }
}
