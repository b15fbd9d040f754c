/*
 * Holds the attributes of one route result: departure and arrival times and locations, an encoded
 * polyline string, a duration, steps, warnings and disruptions. It also holds an optional
 * continuous train journey and a flag for several train steps. Gson fills the fields from
 * hyphenated JSON keys, while writeToParcel and the protected Parcel constructor copy the same
 * eleven fields in one fixed order. Nested lists and objects are flattened through their own
 * Parcelable code, so Step, Disruption and ContinuousTrainJourney must each round-trip correctly
 * for this class to do so.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Attributes implements Parcelable {

    @SerializedName("arrival-time")
    private String arrivalTime;

    @SerializedName("departure-time")
    private String departureTime;

    @SerializedName("arrival-location")
    private String arrivalLocation;

    @SerializedName("departure-location")
    private String departureLocation;

    @SerializedName("polyline")
    private String polyline;

    /**
     * Plain int, so it reads 0 when the JSON omits the key. This class does not fix its unit.
     */
    @SerializedName("duration")
    private int duration;

    @SerializedName("steps")
    private List<Step> steps;

    @SerializedName("warnings")
    private List<String> warnings;

    @SerializedName("disruptions")
    private List<Disruption> disruptions;

    @SerializedName("continuous-train-journey")
    private ContinuousTrainJourney continuousTrainJourney;

    /**
     * Primitive boolean, so it defaults to false when the key is absent from the JSON.
     */
    @SerializedName("has-multiple-train-steps")
    private boolean hasMultipleTrainSteps;

    public Attributes(String arrivalTime,
                      String departureTime,
                      String arrivalLocation,
                      String departureLocation,
                      String polyline,
                      int duration,
                      List<Step> steps,
                      List<String> warnings,
                      List<Disruption> disruptions,
                      ContinuousTrainJourney continuousTrainJourney,
                      boolean hasMultipleTrainSteps) {
        this.arrivalTime = arrivalTime;
        this.departureTime = departureTime;
        this.arrivalLocation = arrivalLocation;
        this.departureLocation = departureLocation;
        this.polyline = polyline;
        this.duration = duration;
        this.steps = steps;
        this.warnings = warnings;
        this.disruptions = disruptions;
        this.continuousTrainJourney = continuousTrainJourney;
        this.hasMultipleTrainSteps = hasMultipleTrainSteps;
    }

    /**
     * The write order here defines the Parcel layout. Each write has a matching read at the same
     * position in Attributes(Parcel), and adding or reordering a field in only one of the two
     * shifts every later read onto the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.arrivalTime);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalLocation);
        dest.writeString(this.departureLocation);
        dest.writeString(this.polyline);
        dest.writeInt(this.duration);
        // writeTypedList records a null list as null, so steps and disruptions stay null after a
        // round trip instead of becoming empty.
        dest.writeTypedList(this.steps);
        dest.writeStringList(this.warnings);
        dest.writeTypedList(this.disruptions);
        // writeParcelable records the class name before the object, so a null
        // continuousTrainJourney is written as null and read back as null.
        dest.writeParcelable(this.continuousTrainJourney, flags);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.hasMultipleTrainSteps ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field for field. Any field added to one must be added to the other at
     * the same position.
     */
    protected Attributes(Parcel in) {
        this.arrivalTime = in.readString();
        this.departureTime = in.readString();
        this.arrivalLocation = in.readString();
        this.departureLocation = in.readString();
        this.polyline = in.readString();
        this.duration = in.readInt();
        this.steps = in.createTypedArrayList(Step.CREATOR);
        this.warnings = in.createStringArrayList();
        this.disruptions = in.createTypedArrayList(Disruption.CREATOR);
        // The class loader lets the Parcel resolve the recorded class name to
        // ContinuousTrainJourney.
        this.continuousTrainJourney = in.readParcelable(ContinuousTrainJourney.class.getClassLoader());
        this.hasMultipleTrainSteps = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Attributes> CREATOR = new Parcelable.Creator<Attributes>() {
        @Override
        public Attributes createFromParcel(Parcel source) {
            return new Attributes(source);
        }

        @Override
        public Attributes[] newArray(int size) {
            return new Attributes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getPolyline() {
        return polyline;
    }

    public List<Step> getSteps() {
        return steps;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public List<Disruption> getDisruptions() {
        return disruptions;
    }

    public ContinuousTrainJourney getContinuousTrainJourney() {
        return continuousTrainJourney;
    }

    /**
     * Returns the flag exactly as deserialized or unparcelled. Nothing here derives it from the
     * steps list.
     */
    public boolean hasMultipleTrainSteps() {
        return hasMultipleTrainSteps;
    }
}
