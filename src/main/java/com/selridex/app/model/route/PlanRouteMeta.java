/*
 * Keeps the list of Attribution objects from a route plan's meta block and copies it through a
 * Parcel as a typed list.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.app.model.search.Attribution;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanRouteMeta implements Parcelable {

    @SerializedName("attributions")
    private List<Attribution> attributions;

    public PlanRouteMeta(List<Attribution> attributions) {
        this.attributions = attributions;
    }

    /**
     * Public, unlike the Parcel constructors in the other route classes. It reads the list written
     * by writeToParcel through Attribution.CREATOR.
     */
    public PlanRouteMeta (Parcel in) {
        this.attributions = in.createTypedArrayList(Attribution.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.attributions);
    }

    /**
     * newArray is declared before createFromParcel. Member order inside the anonymous class has no
     * effect.
     */
    public static final Parcelable.Creator<PlanRouteMeta> CREATOR = new Parcelable
            .Creator<PlanRouteMeta>() {

        @Override
        public PlanRouteMeta[] newArray(int size) {
            return new PlanRouteMeta[size];
        }

        @Override
        public PlanRouteMeta createFromParcel(Parcel source) {
            return new PlanRouteMeta(source);
        }
    };

    public List<Attribution> getAttributions() {
        return attributions;
    }
}
