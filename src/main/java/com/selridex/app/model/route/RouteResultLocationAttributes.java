/*
 * Holds the name of a route result location, read from the JSON name field and carried through a
 * Parcel as a single string. The only constructor reads from a Parcel. If fields are added,
 * writeToParcel and that constructor must be changed together and kept in the same order.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RouteResultLocationAttributes implements Parcelable {

    @SerializedName("name")
    private String name;


    public String getName() {
        return name;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected RouteResultLocationAttributes(Parcel in) {
        name = in.readString();
    }

    public static final Creator<RouteResultLocationAttributes> CREATOR = new Creator<RouteResultLocationAttributes>() {
        @Override
        public RouteResultLocationAttributes createFromParcel(Parcel in) {
            return new RouteResultLocationAttributes(in);
        }

        @Override
        public RouteResultLocationAttributes[] newArray(int size) {
            return new RouteResultLocationAttributes[size];
        }
    };
}
