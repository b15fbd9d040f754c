/*
 * Gson model of one bus calling point: stop code, name, path type, its own coordinates and the
 * coordinate path to the next stop. It is also Parcelable, and the parcel constructor reads values
 * in exactly the order writeToParcel writes them: atcoCode, name, coords, then the typed list.
 * BusPelvoNorAttributes rebuilds its calling-point list through this CREATOR.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.PathType;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusDalreNia implements Parcelable {

    @SerializedName("atco-code")
    private String atcoCode;

    @SerializedName("name")
    private String name;

    @SerializedName("pathType")
    private PathType pathType;

    @SerializedName("coords")
    private BusDalreNiaCoords coords;

    @SerializedName("coords-to-next-stop")
    private List<BusDalreNiaCoords> coordsToNextStop;

    /**
     * Any value added to the parcel must be read here at the same position it is written, or every
     * later read shifts onto the wrong bytes.
     */
    protected BusDalreNia(Parcel in) {
        atcoCode = in.readString();
        name = in.readString();
        coords = in.readParcelable(BusDalreNiaCoords.class.getClassLoader());
        coordsToNextStop = in.createTypedArrayList(BusDalreNiaCoords.CREATOR);
    }

    public static final Creator<BusDalreNia> CREATOR = new Creator<BusDalreNia>() {
        @Override
        public BusDalreNia createFromParcel(Parcel in) {
            return new BusDalreNia(in);
        }

        @Override
        public BusDalreNia[] newArray(int size) {
            return new BusDalreNia[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(atcoCode);
        dest.writeString(name);
        dest.writeParcelable(coords, i);
        // writeTypedList writes each item through BusDalreNiaCoords.writeToParcel, and
        // createTypedArrayList reads them back through BusDalreNiaCoords.CREATOR, so the two
        // classes must stay in step.
        dest.writeTypedList(coordsToNextStop);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public  PathType getPathType() {
        return pathType;
    }

    public  void setPathType(PathType pathType) {
        this.pathType = pathType;
    }

    public BusDalreNiaCoords getCoords() {
        return coords;
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public String getName() {
        return name;
    }

    public List<BusDalreNiaCoords> getCoordsToNextStop() {
        return coordsToNextStop;
    }
}
