/*
 * Holds the id and the nested attributes of a location in a route result. Both come from JSON or
 * are rebuilt from a Parcel. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, id first and attributes second. CREATOR is the hook the Android framework
 * calls to rebuild instances.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A location in a route result, read from JSON fields named by SerializedName and passed between components
 * as a Parcelable.
 */
public class RouteResultLocation implements Parcelable {

    @SerializedName("id")
    private String id;

    /**
     * Protected, so subclasses can reach it directly. The public constructor does not set it, so
     * getAttributes returns null until JSON parsing or parceling fills it.
     */
    @SerializedName("attributes")
    protected RouteResultLocationAttributes attributes;


    public RouteResultLocation(String id) {
        this.id = id;
    }

    public RouteResultLocationAttributes getAttributes() {
        return attributes;
    }

    public String getId() {
        return id;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        // A null attributes object is written as a null marker and read back as null.
        parcel.writeParcelable(attributes, i);
    }

    protected RouteResultLocation(Parcel in) {
        id = in.readString();
        attributes = in.readParcelable(RouteResultLocationAttributes.class.getClassLoader());
    }

    public static final Creator<RouteResultLocation> CREATOR = new Creator<RouteResultLocation>() {
        @Override
        public RouteResultLocation createFromParcel(Parcel in) {
            return new RouteResultLocation(in);
        }

        @Override
        public RouteResultLocation[] newArray(int size) {
            return new RouteResultLocation[size];
        }
    };
}
