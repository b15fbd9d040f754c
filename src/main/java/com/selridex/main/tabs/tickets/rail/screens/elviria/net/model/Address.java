/*
 * A postal address that Gson parses from the hyphenated address-line-1 and address-line-2 keys
 * plus town and postcode, and that is passed between screens as a Parcelable. writeToParcel and
 * the Parcel constructor must keep the same field order: line1, line2, town, postcode.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A postal address tickets are sent to.
 */
public class Address implements Parcelable {

    @SerializedName("address-line-1")
    private String line1;

    @SerializedName("address-line-2")
    private String line2;

    @SerializedName("town")
    private String town;

    @SerializedName("postcode")
    private String postcode;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getTown() {
        return town;
    }

    public String getPostcode() {
        return postcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line1);
        dest.writeString(line2);
        dest.writeString(town);
        dest.writeString(postcode);
    }

    /**
     * Reads the four strings in write order; a null written with writeString is read back as null.
     */
    protected Address(Parcel in) {
        line1 = in.readString();
        line2 = in.readString();
        town = in.readString();
        postcode = in.readString();
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
