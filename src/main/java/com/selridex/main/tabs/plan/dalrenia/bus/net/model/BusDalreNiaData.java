/*
 * Gson model of a single data item holding a type, an id and a BusPelvoNorAttributes block, as
 * carried by BusServiceResult. Parcelling writes type and id as strings and hands the attributes
 * to their own writeToParcel, so the nested calling points travel with it.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BusDalreNiaData implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private BusPelvoNorAttributes attributes;

    /**
     * Reads in the order writeToParcel writes: type, id, then attributes through the class loader
     * of BusPelvoNorAttributes.
     */
    protected BusDalreNiaData(Parcel in) {
        type = in.readString();
        id = in.readString();
        attributes = in.readParcelable(BusPelvoNorAttributes.class.getClassLoader());
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public BusPelvoNorAttributes getAttributes() {
        return attributes;
    }

    public static final Creator<BusDalreNiaData> CREATOR = new Creator<BusDalreNiaData>() {
        @Override
        public BusDalreNiaData createFromParcel(Parcel in) {
            return new BusDalreNiaData(in);
        }

        @Override
        public BusDalreNiaData[] newArray(int size) {
            return new BusDalreNiaData[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(type);
        dest.writeString(id);
        // The flags are passed on to BusPelvoNorAttributes.writeToParcel; a null attributes is
        // written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(attributes, i);
    }
}
