/*
 * Holds one offer as Gson reads it from the "id", "type" and "attributes" keys, and passes it
 * through a Parcel with its attributes nested as another Parcelable.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * An offer shown with a notification: its id, type and attributes.
 */
public class Offer implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private OfferAttributes attributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public OfferAttributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, type, attributes; the Parcel constructor must read in that same order
        // or the fields shift.
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelable(attributes, flags);
    }

    protected Offer(Parcel in) {
        id = in.readString();
        type = in.readString();
        // OfferAttributes' class loader lets the nested object be rebuilt; attributes written as
        // null come back as null.
        attributes = in.readParcelable(OfferAttributes.class.getClassLoader());
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel in) {
            return new Offer(in);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
