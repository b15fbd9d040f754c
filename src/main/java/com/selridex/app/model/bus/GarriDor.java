/*
 * Holds two lists of departure entries, one scheduled and one live, mapped by Gson from the keys
 * timetableDepartures and liveDepartures. writeToParcel flattens both lists, and the protected
 * constructor rebuilds them through each element type's CREATOR; Android reaches that constructor
 * through the public CREATOR field. Either list may be null. The getters return the stored list
 * itself, so callers share it with this object.
 */
package com.selridex.app.model.bus;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesLive;
import com.selridex.main.tabs.plan.realtime.bus.net.models.RealTimeBusDataAttributesTimetable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GarriDor implements android.os.Parcelable {

    @SerializedName("timetableDepartures")
    private List<RealTimeBusDataAttributesTimetable> timetableDepartures;

    @SerializedName("liveDepartures")
    private List<RealTimeBusDataAttributesLive> liveDepartures;

    /**
     * Leaves both lists null.
     */
    public GarriDor() {
    }

    public GarriDor(List<RealTimeBusDataAttributesTimetable> timetableDepartures,
                       List<RealTimeBusDataAttributesLive> liveDepartures) {
        this.timetableDepartures = timetableDepartures;
        this.liveDepartures = liveDepartures;
    }

    public List<RealTimeBusDataAttributesLive> getLiveDepartures() {
        return liveDepartures;
    }

    public List<RealTimeBusDataAttributesTimetable> getTimetableDepartures() {
        return timetableDepartures;
    }

    public void setLiveDepartures(List<RealTimeBusDataAttributesLive> liveDepartures) {
        this.liveDepartures = liveDepartures;
    }

    public void setTimetableDepartures(List<RealTimeBusDataAttributesTimetable> timetableDepartures) {
        this.timetableDepartures = timetableDepartures;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Timetable list is written before the live list; GarriDor(Parcel) must read in that same
     * order. writeTypedList records a null list as null, so a missing list stays null after a
     * round trip rather than becoming empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.timetableDepartures);
        dest.writeTypedList(this.liveDepartures);
    }

    /**
     * Reads in the same order that writeToParcel writes. createTypedArrayList returns null for a
     * list written as null, and otherwise a new ArrayList built by the element type's CREATOR.
     */
    protected GarriDor(Parcel in) {
        this.timetableDepartures = in.createTypedArrayList(RealTimeBusDataAttributesTimetable.CREATOR);
        this.liveDepartures = in.createTypedArrayList(RealTimeBusDataAttributesLive.CREATOR);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild GarriDor objects. newArray
     * only allocates an array of the given size, with every slot null.
     */
    public static final Parcelable.Creator<GarriDor> CREATOR = new Parcelable.Creator<GarriDor>() {
        @Override
        public GarriDor createFromParcel(Parcel source) {
            return new GarriDor(source);
        }

        @Override
        public GarriDor[] newArray(int size) {
            return new GarriDor[size];
        }
    };
}
