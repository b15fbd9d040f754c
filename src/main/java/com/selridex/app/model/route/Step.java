/*
 * Describes one leg of a route, mapped from hyphenated JSON keys. It covers the transport, times,
 * endpoint names and coordinates, train stations, platform, status, a polyline string and an
 * optional replacement. Instances come from JSON, from the public constructor or from a Parcel.
 * The nested objects are Parcelable themselves and are written inside this one. writeToParcel and
 * the Parcel constructor share one field order that differs from the declaration order, so the two
 * must always change together.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainCodeData;

import com.google.gson.annotations.SerializedName;

public class Step implements Parcelable {

    /**
     * Kept as a string, like the times. Nothing here parses or checks its format.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("transport")
    private TransportType transport;

    @SerializedName("arrival-location-coords")
    private StepCoordinates arrivalCoordinates;

    @SerializedName("departure-location-coords")
    private StepCoordinates departureCoordinates;

    @SerializedName("arrival-time")
    private String arrivalTime;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("arrival-location")
    private String arrivalLocation;

    @SerializedName("departure-location")
    private String departureLocation;

    /**
     * Written with writeParcelable, so TrainCodeData must be Parcelable for this class to compile.
     */
    @SerializedName("departure-train-station")
    private TrainCodeData departureTrainStation;

    @SerializedName("arrival-train-station")
    private TrainCodeData arrivalTrainStation;

    /**
     * A primitive, so a JSON document without this key leaves it false rather than null.
     */
    @SerializedName("has-directions")
    private boolean hasDirections;

    @SerializedName("polyline")
    private String polyline;

    @SerializedName("expected-time")
    private String expectedTime;

    @SerializedName("status")
    private String status;

    @SerializedName("train-platform")
    private String platform;

    /**
     * Null when the step has no replacement, which is exactly what hasReplacement tests.
     */
    @SerializedName("replacement")
    private Replacement replacement;

    /**
     * expectedTime, status and platform are not parameters, so an instance made here keeps them
     * null. Only JSON parsing or the Parcel constructor sets them.
     */
    public Step(String duration,
                TransportType transport,
                StepCoordinates arrivalCoordinates,
                StepCoordinates departureCoordinates,
                String arrivalTime,
                String departureTime,
                String arrivalLocation,
                String departureLocation,
                TrainCodeData departureTrainStation,
                TrainCodeData arrivalTrainStation,
                boolean hasDirections,
                String polyline,
                Replacement replacement) {
        this.duration = duration;
        this.transport = transport;
        this.arrivalCoordinates = arrivalCoordinates;
        this.departureCoordinates = departureCoordinates;
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.arrivalLocation = arrivalLocation;
        this.departureLocation = departureLocation;
        this.departureTrainStation = departureTrainStation;
        this.arrivalTrainStation = arrivalTrainStation;
        this.hasDirections = hasDirections;
        this.polyline = polyline;
        this.replacement = replacement;
    }

    public StepCoordinates getArrivalCoordinates() {
        return arrivalCoordinates;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public TrainCodeData getArrivalTrainStation() {
        return arrivalTrainStation;
    }

    public StepCoordinates getDepartureCoordinates() {
        return departureCoordinates;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public TrainCodeData getDepartureTrainStation() {
        return departureTrainStation;
    }

    public String getDuration() {
        return duration;
    }

    public TransportType getTransport() {
        return transport;
    }

    public String getPolyline() {
        return polyline;
    }

    public boolean hasDirections()
    {
        return hasDirections;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getStatus() {
        return status;
    }

    public String getPlatform() {
        return platform;
    }

    public Replacement getReplacement() {
        return replacement;
    }

    /**
     * True for any non-null replacement, even one whose own fields are empty.
     */
    public boolean hasReplacement() {
        return replacement != null;
    }

    /**
     * This order is the wire format. The Parcel constructor reads the same sixteen values in the
     * same sequence. Moving, adding or removing one write without the matching read shifts every
     * later value into the wrong field. For example, expectedTime, status and platform sit right
     * after departureLocation here, not at the end.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(duration);
        // Nested objects get the same flags. A null one is written as a null marker and read back
        // as null.
        parcel.writeParcelable(transport, i);
        parcel.writeParcelable(arrivalCoordinates, i);
        parcel.writeParcelable(departureCoordinates, i);
        parcel.writeString(arrivalTime);
        parcel.writeString(departureTime);
        parcel.writeString(arrivalLocation);
        parcel.writeString(departureLocation);
        parcel.writeString(expectedTime);
        parcel.writeString(status);
        parcel.writeString(platform);
        parcel.writeParcelable(departureTrainStation, i);
        parcel.writeParcelable(arrivalTrainStation, i);
        // The flag goes out as one byte: true writes 1 and false writes 0. The reader maps any
        // nonzero byte back to true.
        parcel.writeByte((byte) (hasDirections ? 1 : 0));
        parcel.writeString(polyline);
        parcel.writeParcelable(replacement, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each readParcelable passes the class loader of the expected type, so the framework can load
     * that class and find its CREATOR.
     */
    protected Step(Parcel in) {
        duration = in.readString();
        transport = in.readParcelable(TransportType.class.getClassLoader());
        arrivalCoordinates = in.readParcelable(StepCoordinates.class.getClassLoader());
        departureCoordinates = in.readParcelable(StepCoordinates.class.getClassLoader());
        arrivalTime = in.readString();
        departureTime = in.readString();
        arrivalLocation = in.readString();
        departureLocation = in.readString();
        expectedTime = in.readString();
        status = in.readString();
        platform = in.readString();
        departureTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        arrivalTrainStation = in.readParcelable(TrainCodeData.class.getClassLoader());
        hasDirections = in.readByte() != 0;
        polyline = in.readString();
        replacement = in.readParcelable(Replacement.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild Steps, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<Step> CREATOR = new Creator<Step>() {
        @Override
        public Step createFromParcel(Parcel in) {
            return new Step(in);
        }

        @Override
        public Step[] newArray(int size) {
            return new Step[size];
        }
    };
}
