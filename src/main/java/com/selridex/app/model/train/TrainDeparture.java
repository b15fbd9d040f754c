/*
 * Describes a single train departure for display and for passing between Android components.
 * Thirteen fields come from JSON under explicit Gson names, while the journey details (changes,
 * departure and arrival times, CRS codes, delay flags and text, station name mapping) are set
 * through setters after construction, and boarding and alighting stations come from the
 * constructor. Display times are cut to hours and minutes, and the parcelled fields are written in
 * a fixed order that the Parcel constructor must read back identically.
 */
package com.selridex.app.model.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TrainDeparture implements Parcelable {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("platform")
    private String platform;

    @SerializedName("scheduledTime")
    private String scheduledTime;

    @SerializedName("expectedTime")
    private String expectedTime;

    @SerializedName("status")
    private String status;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    @SerializedName("service")
    private String service;

    @SerializedName("serviceID")
    private String serviceID;

    /**
     * Boxed so a missing countdown stays null rather than reading as 0 minutes.
     */
    @SerializedName("minutesTillArrival")
    private Integer minutesTillArrival;

    @SerializedName("minutesTillDeparture")
    private Integer minutesTillDeparture;

    /**
     * Read from the hyphenated train-uid key.
     */
    @SerializedName("train-uid")
    private String trainUID;

    /**
     * Defaults to 0, so a departure counts as single-leg in isMultiLeg until setChanges raises it.
     */
    private int changes;
    private String departureTime;
    private String arrivalTime;
    private String fromCrsCode;
    private String toCrsCode;
    /**
     * hasFirstLegDelay and hasOnWardLegsDelay default to false and travel through the parcel as
     * the ints 1 or 0.
     */
    private boolean hasFirstLegDelay;
    private String delayTime;
    private boolean hasOnWardLegsDelay;
    /**
     * Written with writeMap and read back with readHashMap, so the restored map is a HashMap.
     */
    private Map<String, String> stationNameMapping;
    /**
     * Boarding and alighting stations have no setters; only the main constructor and the Parcel
     * constructor assign them.
     */
    private String boardingStation;
    private String alightingStation;

    private List<TrainService> services;

    /**
     * Assigns the JSON-backed fields plus the boarding and alighting stations; changes starts at
     * 0, both delay flags at false, and the remaining journey fields stay null until their setters
     * run.
     */
    public TrainDeparture(String type, String id, String platform, String scheduledTime, String expectedTime,
                          String status, String origin, String destination, String service, String serviceID,
                          Integer minutesTillArrival, Integer minutesTillDeparture, String trainUID, String boardingStation, String alightingStation) {
        this.type = type;
        this.id = id;
        this.platform = platform;
        this.scheduledTime = scheduledTime;
        this.expectedTime = expectedTime;
        this.status = status;
        this.origin = origin;
        this.destination = destination;
        this.service = service;
        this.serviceID = serviceID;
        this.minutesTillArrival = minutesTillArrival;
        this.minutesTillDeparture = minutesTillDeparture;
        this.trainUID = trainUID;
        this.boardingStation = boardingStation;
        this.alightingStation = alightingStation;
    }

    /**
     * Keeps the first five characters of an hh:mm:ss string, so 14:35:00 becomes 14:35. Null gives
     * an empty string, and a string shorter than five characters, such as 9:05, makes substring
     * throw; the exception is logged and an empty string is returned, so callers never receive
     * null.
     */
    private String getTimeDisplay(String time) {
        String timeDisplay = "";
        if (time == null) {
            return timeDisplay; // Early exit
        } else {
            try {
                timeDisplay = time.substring(0, 5);
            } catch (IndexOutOfBoundsException iooe) {
                Timber.e(iooe, "the time is not formatted as [hh:mm:ss] : %s ", time);
            }
            return timeDisplay;
        }
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        // 0 signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format; each value must be read back at the same position
        // in the Parcel constructor, or every later field shifts.
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.platform);
        dest.writeString(this.scheduledTime);
        dest.writeString(this.expectedTime);
        dest.writeString(this.status);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeString(this.service);
        dest.writeString(this.serviceID);
        // writeValue keeps these Integers boxed, so a null minutes value is written as null.
        dest.writeValue(this.minutesTillArrival);
        dest.writeValue(this.minutesTillDeparture);
        dest.writeString(this.trainUID);
        // changes is a primitive int, so writeInt suffices here.
        dest.writeInt(this.changes);
        dest.writeString(this.departureTime);
        dest.writeString(this.arrivalTime);
        dest.writeString(this.fromCrsCode);
        dest.writeString(this.toCrsCode);
        // Booleans go out as 1 or 0, which the reader turns back into true only for 1.
        dest.writeInt(this.hasFirstLegDelay ? 1 : 0);
        dest.writeString(this.delayTime);
        dest.writeInt(this.hasOnWardLegsDelay ? 1 : 0);
        dest.writeMap(this.stationNameMapping);
        dest.writeString(this.boardingStation);
        dest.writeString(this.alightingStation);
    }

    public static final Parcelable.Creator<TrainDeparture> CREATOR = new Parcelable.Creator<TrainDeparture>() {
        @Override
        public TrainDeparture createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor.
            return new TrainDeparture(source);
        }

        @Override
        public TrainDeparture[] newArray(int size) {
            return new TrainDeparture[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so the two methods must change
     * together.
     */
    protected TrainDeparture(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.platform = in.readString();
        this.scheduledTime = in.readString();
        this.expectedTime = in.readString();
        this.status = in.readString();
        this.origin = in.readString();
        this.destination = in.readString();
        this.service = in.readString();
        this.serviceID = in.readString();
        // Yields null where the value was null in JSON.
        this.minutesTillArrival = (Integer) in.readValue(Integer.class.getClassLoader());
        this.minutesTillDeparture = (Integer) in.readValue(Integer.class.getClassLoader());
        this.trainUID = in.readString();
        this.changes = in.readInt();
        this.departureTime = in.readString();
        this.arrivalTime = in.readString();
        this.fromCrsCode = in.readString();
        this.toCrsCode = in.readString();
        // Only 1 restores true; the writer emits 1 for true and 0 for false.
        this.hasFirstLegDelay = in.readInt() == 1;
        this.delayTime = in.readString();
        this.hasOnWardLegsDelay = in.readInt() == 1;
        // Rebuilds the String-to-String mapping written by writeMap.
        this.stationNameMapping = in.readHashMap(null);
        this.boardingStation = in.readString();
        this.alightingStation = in.readString();
    }

    //accessors

    public String getAlightingStation() {
        return alightingStation;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBoardingStation() {
        return boardingStation;
    }

    public int getChanges() {
        return changes;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDestination() {
        return destination;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    /**
     * Expected time trimmed to hh:mm by getTimeDisplay, or an empty string when it is missing or
     * too short.
     */
    public String getExpectedTimeDisplay() {
        return getTimeDisplay(getExpectedTime());
    }

    public String getFromCrsCode() {
        return fromCrsCode;
    }

    public boolean getHasFirstLegDelay() {
        return hasFirstLegDelay;
    }

    public String getId() {
        return id;
    }

    public Integer getMinutesTillArrival() {
        return minutesTillArrival;
    }

    public Integer getMinutesTillDeparture() {
        return minutesTillDeparture;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlatform() {
        return platform;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    /**
     * Scheduled counterpart of getExpectedTimeDisplay, with the same empty-string fallback.
     */
    public String getScheduledTimeDisplay() {
        return getTimeDisplay(getScheduledTime());
    }

    public String getService() {
        return service;
    }

    public String getServiceID() {
        return serviceID;
    }

    public List<TrainService> getServices() {
        return services;
    }

    public Map<String, String> getStationNameMapping() {
        return stationNameMapping;
    }

    public String getStatus() {
        return status;
    }

    public String getToCrsCode() {
        return toCrsCode;
    }

    public String getTrainUID() {
        return trainUID;
    }

    public String getType() {
        return type;
    }

    public boolean isHasOnWardLegsDelay() {
        return hasOnWardLegsDelay;
    }

    /**
     * True only when changes is above 0: 2 changes gives true, while 0 or a negative count gives
     * false.
     */
    public boolean isMultiLeg() {
        return (changes > 0) ? true : false;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * Changing this count directly changes what isMultiLeg reports.
     */
    public void setChanges(int changes) {
        this.changes = changes;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setFromCrsCode(String fromCrsCode) {
        this.fromCrsCode = fromCrsCode;
    }

    public void setHasFirstLegDelay(boolean hasFirstLegDelay) {
        this.hasFirstLegDelay = hasFirstLegDelay;
    }

    public void setHasOnWardLegsDelay(boolean hasOnWardLegsDelay) {
        this.hasOnWardLegsDelay = hasOnWardLegsDelay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setServices(List<TrainService> services) {
        this.services = services;
    }

    public void setStationNameMapping(Map<String, String> stationNameMapping) {
        this.stationNameMapping = stationNameMapping;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToCrsCode(String toCrsCode) {
        this.toCrsCode = toCrsCode;
    }

    public void setTrainUID(String trainUID) {
        this.trainUID = trainUID;
    }

    public void setType(String type) {
        this.type = type;
    }
}
