/*
 * Holds one route item as Gson reads it from the keys id, type and attributes, and carries it
 * between screens as a Parcelable. writeToParcel and the Parcel constructor must handle the fields
 * in the same order (id, type, then attributes), because a Parcel is read back by position, not by
 * name.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

/**
 * A planned route ("included" item): its id, type and attributes.
 */
public class Route implements Parcelable {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private Attributes attributes;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeParcelable(attributes, flags);
    }

    protected Route(Parcel in) {
        id = in.readString();
        type = in.readString();
        // Uses the Attributes class loader so the nested Creator can be found; attributes written
        // as null read back as null.
        attributes = in.readParcelable(Attributes.class.getClassLoader());
    }

    public static final Creator<Route> CREATOR = new Creator<Route>() {
        @Override
        public Route createFromParcel(Parcel in) {
            return new Route(in);
        }

        @Override
        public Route[] newArray(int size) {
            return new Route[size];
        }
    };
}
