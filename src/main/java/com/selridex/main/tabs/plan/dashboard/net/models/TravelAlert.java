/*
 * Holds a travel alert, with an id, a type and nested attributes that Gson reads, and carries it
 * through an Android Parcel. The only constructor is protected and reads a Parcel, so elsewhere
 * instances come from Gson or CREATOR. Here id is written and read before type, the reverse of the
 * other models, and both sides must keep that order.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TravelAlert implements Parcelable {
    @SerializedName("id")
    private String  id;
    @SerializedName("type")
    private String  type;
    @SerializedName("attributes")
    private TravelAlertAttributes attributes;

    protected TravelAlert(Parcel in) {
        this.id = in.readString();
        this.type = in.readString();
        // readParcelable uses the class loader to find TravelAlertAttributes.CREATOR.
        this.attributes = in.readParcelable(TravelAlertAttributes.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.type);
        dest.writeParcelable(this.attributes, flags);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public static final Creator<TravelAlert> CREATOR = new Creator<TravelAlert>() {
        @Override
        public TravelAlert createFromParcel(Parcel source) {
            return new TravelAlert(source);
        }

        @Override
        public TravelAlert[] newArray(int size) {
            return new TravelAlert[size];
        }
    };

    public TravelAlertAttributes getAttributes() {
        return this.attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
