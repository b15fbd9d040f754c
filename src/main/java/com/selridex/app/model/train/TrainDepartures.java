/*
 * Groups a named set of train departures with their disruptions and two nullable Integer settings,
 * as read from JSON. The whole set is Parcelable: both lists are written element by element
 * through each element type's own Parcelable code, and the two settings as nullable values, all in
 * an order the Parcel constructor repeats.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.app.model.route.Disruption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainDepartures implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("departures")
    private List<TrainDeparture> departures;

    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    /**
     * maxCountDownDisplayMins and nowArrivingThresholdMins have no setters; they are set only by
     * the constructor, Gson or the Parcel constructor.
     */
    @SerializedName("maxCountDownDisplayMins")
    private Integer maxCountDownDisplayMins;

    @SerializedName("nowArrivingThresholdMins")
    private Integer nowArrivingThresholdMins;

    /**
     * Stores the given lists as passed, without copying them.
     */
    public TrainDepartures(String name, List<TrainDeparture> departures, List<Disruption> disruptions, Integer maxCountDownDisplayMins, Integer nowArrivingThresholdMins) {
        this.name = name;
        this.departures = departures;
        this.disruptions = disruptions;
        this.maxCountDownDisplayMins = maxCountDownDisplayMins;
        this.nowArrivingThresholdMins = nowArrivingThresholdMins;
    }

    //accessors

    public List<TrainDeparture> getDepartures() {
        return departures;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public Integer getMaxCountDownDisplayMins() {
        return maxCountDownDisplayMins;
    }

    public String getName() {
        return name;
    }

    public Integer getNowArrivingThresholdMins() {
        return nowArrivingThresholdMins;
    }

    public void setDepartures(List<TrainDeparture> departures) {
        this.departures = departures;
    }

    public void setDisruptions(List<Disruption> disruptions) {
        this.disruptions = disruptions;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeTypedList calls each TrainDeparture's writeToParcel in turn, so that class's field
        // order becomes part of this parcel's format.
        dest.writeTypedList(this.departures);
        dest.writeTypedList(this.disruptions);
        // Thresholds are written as values, so a null threshold is kept across the round trip.
        dest.writeValue(this.maxCountDownDisplayMins);
        dest.writeValue(this.nowArrivingThresholdMins);
    }

    public static final Parcelable.Creator<TrainDepartures> CREATOR = new Parcelable.Creator<TrainDepartures>() {
        @Override
        public TrainDepartures createFromParcel(Parcel source) {
            return new TrainDepartures(source);
        }

        @Override
        public TrainDepartures[] newArray(int size) {
            return new TrainDepartures[size];
        }
    };

    protected TrainDepartures(Parcel in) {
        this.name = in.readString();
        // createTypedArrayList rebuilds each element through the matching CREATOR into a new
        // ArrayList; a list written as null comes back null.
        this.departures = in.createTypedArrayList(TrainDeparture.CREATOR);
        this.disruptions = in.createTypedArrayList(Disruption.CREATOR);
        this.maxCountDownDisplayMins = (Integer) in.readValue(Integer.class.getClassLoader());
        this.nowArrivingThresholdMins = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
