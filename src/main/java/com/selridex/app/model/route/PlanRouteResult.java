/*
 * Top-level result of a route plan: meta with attributions, the routes found under the JSON key
 * "included", and a data block with origin and destination. It extends BaseRefreshResponse and
 * goes through a Parcel as meta, then routes, then data.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.net.models.BaseRefreshResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanRouteResult extends BaseRefreshResponse implements Parcelable {

    @SerializedName("meta")
    protected PlanRouteMeta metaData;

    /**
     * Mapped from "included" rather than "routes". getRoutes returns this list as stored, or null
     * when the key is absent.
     */
    @SerializedName("included")
    private List<Route> routes;

    @SerializedName("data")
    protected PlanRouteData data;

    protected PlanRouteResult(Parcel in) {
        this.metaData = in.readParcelable(PlanRouteMeta.class.getClassLoader());
        this.routes = in.createTypedArrayList(Route.CREATOR);
        this.data = in.readParcelable(PlanRouteData.class.getClassLoader());
    }

    /**
     * The write order meta, routes, data must match the constructor's read order. Routes are
     * flattened by Route's own Parcel code through writeTypedList.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.metaData, flags);
        dest.writeTypedList(this.routes);
        dest.writeParcelable(this.data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PlanRouteResult> CREATOR = new Parcelable
            .Creator<PlanRouteResult>() {
        @Override
        public PlanRouteResult createFromParcel(Parcel source) {
            return new PlanRouteResult(source);
        }

        @Override
        public PlanRouteResult[] newArray(int size) {
            return new PlanRouteResult[size];
        }
    };

    public PlanRouteData getData() {
        return data;
    }

    public PlanRouteMeta getMetaData() {
        return metaData;
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
