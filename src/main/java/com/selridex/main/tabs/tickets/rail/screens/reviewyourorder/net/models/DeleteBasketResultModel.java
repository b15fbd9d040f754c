/*
 * Holds the "errors" array from a delete-basket response and parcels it as a typed array of
 * DeleteBasketErrors.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBasketResultModel implements Parcelable {
    @SerializedName("errors")
    public DeleteBasketErrors[] deleteBasketErrors;

    protected DeleteBasketResultModel(Parcel in) {
        // createTypedArray rebuilds each element through DeleteBasketErrors.CREATOR. A null array
        // written by writeTypedArray comes back null, and an empty array comes back empty.
        deleteBasketErrors = in.createTypedArray(DeleteBasketErrors.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(deleteBasketErrors, flags);
    }

    public static final Creator<DeleteBasketResultModel> CREATOR = new Creator<DeleteBasketResultModel>() {
        @Override
        public DeleteBasketResultModel createFromParcel(Parcel in) {
            return new DeleteBasketResultModel(in);
        }

        @Override
        public DeleteBasketResultModel[] newArray(int size) {
            return new DeleteBasketResultModel[size];
        }
    };

}
