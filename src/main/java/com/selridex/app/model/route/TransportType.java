/*
 * Describes the transport used for a route step: type, colour, provider, name, headsign, stop
 * count and provider key. Values are read from JSON or from a Parcel. Outside this package,
 * instances come only from deserialization, because the field constructor is package-private and
 * the Parcel constructor is private and reached through CREATOR. The fields have getters but no
 * setters, so nothing in this class changes them after construction.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TransportType implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("color")
    private String color;

    @SerializedName("provider")
    private String provider;

    @SerializedName("name")
    private String name;

    @SerializedName("headsign")
    private String headSign;

    /**
     * A primitive int, so a missing JSON key leaves it 0 rather than null. It travels through the
     * Parcel as writeInt and readInt.
     */
    @SerializedName("number-of-stops")
    private int numberOfStops;

    @SerializedName("provider-key")
    private String providerKey;

    /**
     * Package-private, so only code in the route package can build one directly.
     */
    TransportType(String type,
                  String color,
                  String provider,
                  String name,
                  String headSign,
                  int numberOfStops,
                  String providerKey) {
        this.type = type;
        this.color = color;
        this.provider = provider;
        this.name = name;
        this.headSign = headSign;
        this.numberOfStops = numberOfStops;
        this.providerKey = providerKey;
    }

    public String getColor() {
        return color;
    }

    public String getHeadSign() {
        return headSign;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfStops() {
        return numberOfStops;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderKey() {
        return providerKey;
    }

    public String getType() {
        return type;
    }

    /**
     * Writes seven values in a fixed order, which the private Parcel constructor reads back one
     * for one. The single int is sixth, between headSign and providerKey.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(color);
        parcel.writeString(provider);
        parcel.writeString(name);
        parcel.writeString(headSign);
        parcel.writeInt(numberOfStops);
        parcel.writeString(providerKey);
    }

    public static final Creator<TransportType> CREATOR = new Creator<TransportType>() {
        @Override
        public TransportType createFromParcel(Parcel in) {
            return new TransportType(in);
        }

        @Override
        public TransportType[] newArray(int size) {
            return new TransportType[size];
        }
    };

    private TransportType(Parcel in) {
        type = in.readString();
        color = in.readString();
        provider = in.readString();
        name = in.readString();
        headSign = in.readString();
        numberOfStops = in.readInt();
        providerKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
