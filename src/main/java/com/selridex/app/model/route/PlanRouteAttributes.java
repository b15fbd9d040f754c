/*
 * Holds the origin and destination of a route plan as two RouteResultLocation objects mapped by
 * Gson. Both pass through a Parcel as nested Parcelables, origin first.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanRouteAttributes implements Parcelable {

    @SerializedName("origin")
    private RouteResultLocation origin;

    @SerializedName("destination")
    private RouteResultLocation destination;

    /**
     * Reads origin and then destination, matching writeToParcel. A location written as null is
     * read back as null.
     */
    protected PlanRouteAttributes(Parcel in) {
        this.origin = in.readParcelable(RouteResultLocation.class.getClassLoader());
        this.destination = in.readParcelable(RouteResultLocation.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.origin, flags);
        dest.writeParcelable(this.destination, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds the object from a Parcel.
     */
    public static final Parcelable.Creator<PlanRouteAttributes> CREATOR = new Parcelable
            .Creator<PlanRouteAttributes>() {
        @Override
        public PlanRouteAttributes createFromParcel(Parcel source) {
            return new PlanRouteAttributes(source);
        }

        @Override
        public PlanRouteAttributes[] newArray(int size) {
            return new PlanRouteAttributes[size];
        }
    };

    public RouteResultLocation getDestination() {
        return destination;
    }

    public RouteResultLocation getOrigin() {
        return origin;
    }
}
