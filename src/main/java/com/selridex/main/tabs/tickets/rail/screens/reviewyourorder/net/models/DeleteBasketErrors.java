/*
 * One error entry from a delete-basket response, with a title and a detail string read by Gson. It
 * is parcelled as those two strings in that order. It has no public constructor, so instances come
 * from Gson, from a Parcel, or from code in the same package.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeleteBasketErrors implements Parcelable {

    @SerializedName("title")
    private String title;
    @SerializedName("detail")
    private String detail;

    /**
     * The read order, title then detail, must match writeToParcel.
     */
    protected DeleteBasketErrors(Parcel in) {
        title = in.readString();
        detail = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(detail);
    }

    @Override

    public int describeContents() {
        return 0;
    }

    /**
     * @return The detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * @return The title
     */
    public String getTitle() {
        return title;
    }

    public static final Creator<DeleteBasketErrors> CREATOR = new Creator<DeleteBasketErrors>() {
        @Override
        public DeleteBasketErrors createFromParcel(Parcel in) {
            return new DeleteBasketErrors(in);
        }

        @Override
        public DeleteBasketErrors[] newArray(int size) {
            return new DeleteBasketErrors[size];
        }
    };
}
