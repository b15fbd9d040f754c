/*
 * Describes a train leg by its departure and arrival stations, both TrainCodeData, plus a
 * departure-time string, all mapped by Gson from hyphenated keys. It copies itself through a
 * Parcel by writing the two stations as nested Parcelables and then the time string, and it reads
 * them back in the same order.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData;

import com.google.gson.annotations.SerializedName;

public class ContinuousTrainJourney implements Parcelable {

    @SerializedName("departure-train-station")
    private TrainCodeData departureTrainStation;

    @SerializedName("arrival-train-station")
    private TrainCodeData arrivalTrainStation;

    @SerializedName("departure-time")
    private String departureTime;

    /**
     * Sets only the two stations. departureTime stays null unless Gson or the Parcel constructor
     * fills it.
     */
    public ContinuousTrainJourney(TrainCodeData departureTrainStation, TrainCodeData arrivalTrainStation) {
        this.departureTrainStation = departureTrainStation;
        this.arrivalTrainStation = arrivalTrainStation;
    }

    /**
     * The order departure station, arrival station, time must match the reads in
     * ContinuousTrainJourney(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.departureTrainStation, flags);
        dest.writeParcelable(this.arrivalTrainStation, flags);
        dest.writeString(this.departureTime);
    }

    /**
     * Each station is rebuilt through TrainCodeData's own Parcel code, using its class loader to
     * resolve the stored class name. A station written as null comes back null.
     */
    protected ContinuousTrainJourney(Parcel in) {
        this.departureTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        this.arrivalTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        this.departureTime = in.readString();
    }

    public static final Parcelable.Creator<ContinuousTrainJourney> CREATOR = new Parcelable.Creator<ContinuousTrainJourney>() {
        @Override
        public ContinuousTrainJourney createFromParcel(Parcel source) {
            return new ContinuousTrainJourney(source);
        }

        @Override
        public ContinuousTrainJourney[] newArray(int size) {
            return new ContinuousTrainJourney[size];
        }
    };

    public TrainCodeData getArrivalTrainStation() {
        return arrivalTrainStation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public TrainCodeData getDepartureTrainStation() {
        return departureTrainStation;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
