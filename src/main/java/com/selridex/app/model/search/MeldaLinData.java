/*
 * Holds one MeldaLin entry: a type string, an id and a nested attributes object, mapped from JSON
 * and passed through a Parcel. The public no-argument constructor leaves all three null. The
 * attributes are parceled inside this object.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MeldaLinData  implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private MeldaLinDataAttributes attributes;

    public MeldaLinDataAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Writes type, then id, then attributes. The Parcel constructor reads in this same order; if
     * the order drifts, type and id swap without any error.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type);
        parcel.writeString(id);
        parcel.writeParcelable(attributes, i);
    }

    public static final Creator<MeldaLinData> CREATOR = new Creator<MeldaLinData>() {
        @Override
        public MeldaLinData createFromParcel(Parcel in) {
            return new MeldaLinData(in);
        }

        @Override
        public MeldaLinData[] newArray(int size) {
            return new MeldaLinData[size];
        }
    };

    protected MeldaLinData(Parcel in) {
        type = in.readString();
        id = in.readString();
        attributes = in.readParcelable(MeldaLinDataAttributes.class.getClassLoader());
    }

    public MeldaLinData(){}

    @Override
    public int describeContents() {
        return 0;
    }
}
