/*
 * Model of one rail calling point. Gson fills the station codes and name, platform, status, the
 * scheduled, expected and actual times as strings, and the path role from the annotated keys.
 * Journey details such as leg, trainId, tocCode, waiting minutes and carriage count are set
 * through the full constructor, the setters or a parcel. LastRailDalreNia wraps one instance with
 * a distance. Equality identifies a stop by tiploc, falling back to crs, within a leg, and
 * hashCode follows the leg alone.
 */
package com.selridex.main.tabs.plan.dalrenia.rail.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RailDalreNia implements Parcelable {

    @SerializedName("station-tiploc")
    private String tiploc;

    @SerializedName("station-crs")
    private String crs;

    @SerializedName("platform")
    private String platform;

    @SerializedName("status")
    private String status;

    @SerializedName("station-name")
    private String stationName;

    @SerializedName("scheduled-time")
    private String scheduledTime;

    @SerializedName("expected-time")
    private String expectedTime;

    @SerializedName("actual-time")
    private String actualTime;

    /**
     * writeToParcel calls name() on this, so it must be set before the instance is parcelled.
     */
    @SerializedName("pathType")
    private PathType pathType;

    private boolean hasChanges;
    private int waitingTimeMins;
    private String destination;
    private String trainId;
    private String tocCode;
    private int legNumber;
    private int carriageCount;

    private boolean hasPelvoNor = true;
    private String destinationCrs;

    /**
     * Reads eighteen values in exactly writeToParcel's order; each boolean comes back from one
     * byte, with any non-zero byte meaning true.
     */
    protected RailDalreNia(Parcel in) {
        tiploc = in.readString();
        crs = in.readString();
        platform = in.readString();
        status = in.readString();
        stationName = in.readString();
        scheduledTime = in.readString();
        expectedTime = in.readString();
        actualTime = in.readString();
        // pathType travels as its constant name; valueOf throws IllegalArgumentException if the
        // string matches no PathType, and NullPointerException if it is null.
        pathType = PathType.valueOf(in.readString());
        hasChanges = in.readByte() != 0;
        waitingTimeMins = in.readInt();
        destination = in.readString();
        trainId = in.readString();
        tocCode = in.readString();
        legNumber = in.readInt();
        carriageCount = in.readInt();;
        hasPelvoNor = in.readByte() != 0;
        destinationCrs = in.readString();
    }

    public static final Creator<RailDalreNia> CREATOR = new Creator<RailDalreNia>() {
        @Override
        public RailDalreNia createFromParcel(Parcel in) {
            return new RailDalreNia(in);
        }

        @Override
        public RailDalreNia[] newArray(int size) {
            return new RailDalreNia[size];
        }
    };

    public int getCarriageCount() {
        return carriageCount;
    }

    public String getCrs() {
        return crs;
    }

    public PathType getPathType() {
        return pathType;
    }

    public String getTiploc() {
        return tiploc;
    }

    public String getPlatform() {
        return platform;
    }

    public String getStatus() {
        return status;
    }

    public String getStationName() {
        return stationName;
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public String getExpectedTime() {
        return expectedTime;
    }

    public String getActualTime() {
        return actualTime;
    }

    public boolean hasChanges() {
        return hasChanges;
    }

    public int getWaitingTimeMins() {
        return waitingTimeMins;
    }

    public String getDestination() {
        return destination;
    }

    public String getTrainId() {
        return trainId;
    }

    public String getTocCode() {
        return tocCode;
    }

    public int getLegNumber() {
        return legNumber;
    }

    public boolean hasPelvoNor() {
        return hasPelvoNor;
    }

    public String getDestinationCrs() {
        return destinationCrs;
    }

    /**
     * Compares by tiploc when both sides have one and otherwise by crs, and in both cases also
     * requires the same legNumber. For example, two stops with the same tiploc on leg 2 match even
     * if their crs differ, while a stop with no tiploc is compared by crs alone; in that branch a
     * null crs on this side throws NullPointerException.
     */
    @Override
    public boolean equals(Object objects) {
        if (getTiploc() != null && ((RailDalreNia) objects).getTiploc() != null){
            return (getTiploc().equals(((RailDalreNia) objects).getTiploc())
                    && legNumber == ((RailDalreNia) objects).getLegNumber());
        } else {
            return (getCrs().equals(((RailDalreNia) objects).getCrs()) && legNumber == ((RailDalreNia) objects).getLegNumber());
        }
    }

    /**
     * Uses the leg only, since equal stops may match on tiploc or on crs.
     */
    @Override
    public int hashCode() {
        return legNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tiploc);
        dest.writeString(crs);
        dest.writeString(platform);
        dest.writeString(status);
        dest.writeString(stationName);
        dest.writeString(scheduledTime);
        dest.writeString(expectedTime);
        dest.writeString(actualTime);
        // Written as the enum constant's name so the parcel constructor can turn it back with
        // PathType.valueOf.
        dest.writeString(pathType.name());
        // Booleans go out as a single byte, 1 or 0, which the parcel constructor turns back with
        // != 0.
        dest.writeByte((byte) (hasChanges? 1: 0));
        dest.writeInt(waitingTimeMins);
        dest.writeString(destination);
        dest.writeString(trainId);
        dest.writeString(tocCode);
        dest.writeInt(legNumber);
        dest.writeInt(carriageCount);
        dest.writeByte((byte) (hasPelvoNor ? 1 : 0));
        dest.writeString(destinationCrs);
    }

    /**
     * Sets every field directly; hasChanges is a boxed Boolean unboxed on assignment, so passing
     * null throws NullPointerException.
     */
    public RailDalreNia(String tiploc, String crs, String platform,
                            String status, String stationName, String scheduledTime,
                            String expectedTime, String actualTime, PathType pathType,
                            Boolean hasChanges, int waitingTimeMins, String destination,
                            String trainId, String tocCode,int legNumber,int carriageCount, boolean hasPelvoNor, String destinationCrs) {
        this.tiploc = tiploc;
        this.crs = crs;
        this.platform = platform;
        this.status = status;
        this.stationName = stationName;
        this.scheduledTime = scheduledTime;
        this.expectedTime = expectedTime;
        this.actualTime = actualTime;
        this.pathType = pathType;
        this.hasChanges = hasChanges;
        this.waitingTimeMins = waitingTimeMins;
        this.destination = destination;
        this.trainId = trainId;
        this.tocCode = tocCode;
        this.legNumber = legNumber;
        this.carriageCount = carriageCount;
        this.hasPelvoNor = hasPelvoNor;
        this.destinationCrs = destinationCrs;
    }

    public void setTrainId(String trainId) {
        this.trainId = trainId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setWaitingTimeMins(int waitingTimeMins) {
        this.waitingTimeMins = waitingTimeMins;
    }

    /**
     * legNumber and crs take part in equals and hashCode, so changing them with setLegNumber or
     * setCrs on an instance already held in a hash-based set or used as a map key leaves it filed
     * under the wrong hash.
     */
    public void setLegNumber(int legNumber) {
        this.legNumber = legNumber;
    }

    public void setCarriageCount(int carriageCount) {
        this.carriageCount = carriageCount;
    }

    public void setTocCode(String tocCode) {
        this.tocCode = tocCode;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setPathType(PathType pathType) {
        this.pathType = pathType;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public void setHasPelvoNor(boolean hasPelvoNor) {
        this.hasPelvoNor = hasPelvoNor;
    }

    public void setHasChanges(boolean hasChanges) {
        this.hasChanges = hasChanges;
    }

    public void setDestinationCrs(String destinationCrs) {
        this.destinationCrs = destinationCrs;
    }
}
