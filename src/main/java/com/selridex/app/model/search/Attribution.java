/*
 * Wraps a single attribution id, read from the JSON id field and carried through a Parcel as one
 * string.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Attribution implements Parcelable {

    @SerializedName("id")
    private String id;

    public Attribution(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A public constructor that reads exactly the one string writeToParcel writes, so the two must
     * change together.
     */
    public Attribution(Parcel parcel) {
        id = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
    }

    public static final Creator<Attribution> CREATOR = new Creator<Attribution>() {
        @Override
        public Attribution createFromParcel(Parcel parcel) {
            return new Attribution(parcel);
        }

        @Override
        public Attribution[] newArray(int size) {
            return new Attribution[size];
        }
    };
}
