/*
 * Wraps the PlanRouteAttributes of a route plan under the JSON key "attributes" and carries it
 * through a Parcel as one nested Parcelable.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanRouteData implements Parcelable {

    /**
     * Protected, so subclasses and classes in this package can set it directly; there is no
     * setter.
     */
    @SerializedName("attributes")
    protected PlanRouteAttributes attributes;

    /**
     * Rebuilds attributes through readParcelable. A null value written comes back null.
     */
    protected PlanRouteData(Parcel in) {
        this.attributes = in.readParcelable(PlanRouteAttributes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.attributes, flags);
    }

    public static final Parcelable.Creator<PlanRouteData> CREATOR = new Parcelable.Creator<PlanRouteData>() {
        @Override
        public PlanRouteData createFromParcel(Parcel source) {
            return new PlanRouteData(source);
        }

        @Override
        public PlanRouteData[] newArray(int size) {
            return new PlanRouteData[size];
        }
    };

    public PlanRouteAttributes getAttributes() {
        return attributes;
    }
}
