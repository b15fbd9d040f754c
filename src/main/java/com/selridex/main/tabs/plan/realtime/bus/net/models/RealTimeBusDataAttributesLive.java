/*
 * Describes one live bus departure as Gson reads it from JSON: line and direction text, operator,
 * a scheduled time string, the expected time in seconds, a live flag and a list of following
 * arrivals as ExpectedTime items. As a Parcelable it passes between Android components. The Parcel
 * constructor and writeToParcel must keep the same field order (six strings, an int, a byte, then
 * the typed list), or values land in the wrong fields on read. The operator group is stored as its
 * raw string and is converted only when read.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.pelvonor.OperatorGroup;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RealTimeBusDataAttributesLive implements Parcelable {
    public static final Creator<RealTimeBusDataAttributesLive> CREATOR = new Creator<RealTimeBusDataAttributesLive>() {
        @Override
        public RealTimeBusDataAttributesLive createFromParcel(Parcel in) {
            return new RealTimeBusDataAttributesLive(in);
        }

        @Override
        public RealTimeBusDataAttributesLive[] newArray(int size) {
            return new RealTimeBusDataAttributesLive[size];
        }
    };
    @SerializedName("line")
    private String line;
    @SerializedName("direction")
    private String direction;
    @SerializedName("line-direction")
    private String lineDirection;
    @SerializedName("operator")
    private String operator;
    @SerializedName("operator-group")
    private String operatorGroup;
    /**
     * Kept as the raw string from the response; this class does no time parsing.
     */
    @SerializedName("scheduled-time")
    private String scheduledTime;
    @SerializedName("expected-time-in-seconds")
    private int expectedTimeInSeconds;
    @SerializedName("is-live")
    private boolean isLive;
    /**
     * Each later arrival is an ExpectedTime, so it carries its own seconds value and its own live
     * flag.
     */
    @SerializedName("next")
    private List<ExpectedTime> next;

    /**
     * Leaves every field at its default (null, 0 or false) until Gson or the setters fill it.
     */
    public RealTimeBusDataAttributesLive() {
    }

    protected RealTimeBusDataAttributesLive(Parcel in) {
        line = in.readString();
        direction = in.readString();
        lineDirection = in.readString();
        operator = in.readString();
        operatorGroup = in.readString();
        scheduledTime = in.readString();
        expectedTimeInSeconds = in.readInt();
        // Any nonzero byte reads as live, and writeToParcel writes only 1 or 0.
        isLive = in.readByte() != 0;
        // Rebuilds the list with ExpectedTime.CREATOR to match writeTypedList below; a null list
        // written there comes back as null.
        next = in.createTypedArrayList(ExpectedTime.CREATOR);
    }

    public RealTimeBusDataAttributesLive(String line, String direction, String lineDirection, String operator, String operatorGroup, String scheduledTime, int expectedTimeInSeconds, boolean isLive, List<ExpectedTime> next) {
        this.line = line;
        this.direction = direction;
        this.lineDirection = lineDirection;
        this.operator = operator;
        this.operatorGroup = operatorGroup;
        this.scheduledTime = scheduledTime;
        this.expectedTimeInSeconds = expectedTimeInSeconds;
        this.isLive = isLive;
        this.next = next;
    }

    public String getDirection() {
        return direction;
    }

    public int getExpectedTimeInSeconds() {
        return expectedTimeInSeconds;
    }

    public String getLine() {
        return line;
    }

    public String getLineDirection() {
        return lineDirection;
    }

    public List<ExpectedTime> getNext() {
        return next;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Converts the stored string through OperatorGroup.fromOperatorGroup on every call, with no
     * caching; setOperatorGroup takes the raw string, not an OperatorGroup.
     */
    public OperatorGroup getOperatorGroup() {
        return OperatorGroup.fromOperatorGroup(operatorGroup);
    }

    public String getScheduledTime() {
        return scheduledTime;
    }

    public boolean isLive() {
        return isLive;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setExpectedTimeInSeconds(int expectedTimeInSeconds) {
        this.expectedTimeInSeconds = expectedTimeInSeconds;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLineDirection(String lineDirection) {
        this.lineDirection = lineDirection;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    public void setNext(List<ExpectedTime> next) {
        this.next = next;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorGroup(String operatorGroup) {
        this.operatorGroup = operatorGroup;
    }

    public void setScheduledTime(String scheduledTime) {
        this.scheduledTime = scheduledTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(line);
        dest.writeString(direction);
        dest.writeString(lineDirection);
        dest.writeString(operator);
        dest.writeString(operatorGroup);
        dest.writeString(scheduledTime);
        dest.writeInt(expectedTimeInSeconds);
        dest.writeByte((byte) (isLive ? 1 : 0));
        // Written last, so the Parcel constructor must read it last.
        dest.writeTypedList(next);
    }
}
