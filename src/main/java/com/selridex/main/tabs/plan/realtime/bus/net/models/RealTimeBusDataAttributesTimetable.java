/*
 * Describes one scheduled bus departure that Gson reads from the timetable part of a realtime
 * response: line, direction, combined line-direction text, operator, operator group and departure
 * time, all held as strings. It shares its first five keys with the live departure model but has
 * no expected time, live flag or following arrivals. As a Parcelable it is written and read as six
 * strings in one fixed order.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.pelvonor.OperatorGroup;
import com.google.gson.annotations.SerializedName;

public class RealTimeBusDataAttributesTimetable implements Parcelable {
    public static final Creator<RealTimeBusDataAttributesTimetable> CREATOR = new Creator<RealTimeBusDataAttributesTimetable>() {
        @Override
        public RealTimeBusDataAttributesTimetable createFromParcel(Parcel in) {
            return new RealTimeBusDataAttributesTimetable(in);
        }

        @Override
        public RealTimeBusDataAttributesTimetable[] newArray(int size) {
            return new RealTimeBusDataAttributesTimetable[size];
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
     * Kept as the raw string from the JSON; this class does no time parsing.
     */
    @SerializedName("departure-time")
    private String departureTime;

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public RealTimeBusDataAttributesTimetable() {
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them; swapping any two lines
     * here would swap those two fields after a round trip.
     */
    protected RealTimeBusDataAttributesTimetable(Parcel in) {
        line = in.readString();
        direction = in.readString();
        lineDirection = in.readString();
        operator = in.readString();
        operatorGroup = in.readString();
        departureTime = in.readString();
    }

    /**
     * Takes the operator group in its raw string form, the same form the JSON carries.
     */
    public RealTimeBusDataAttributesTimetable(String line, String direction, String lineDirection, String operator, String operatorGroup, String departureTime) {
        this.line = line;
        this.direction = direction;
        this.lineDirection = lineDirection;
        this.operator = operator;
        this.operatorGroup = operatorGroup;
        this.departureTime = departureTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getDirection() {
        return direction;
    }

    public String getLine() {
        return line;
    }

    public String getLineDirection() {
        return lineDirection;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Converts the stored string through OperatorGroup.fromOperatorGroup on every call; the setter
     * below stores the raw string instead.
     */
    public OperatorGroup getOperatorGroup() {
        return OperatorGroup.fromOperatorGroup(operatorGroup);
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setLineDirection(String lineDirection) {
        this.lineDirection = lineDirection;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorGroup(String operatorGroup) {
        this.operatorGroup = operatorGroup;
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
        // Must stay last, because the Parcel constructor reads departureTime sixth.
        dest.writeString(departureTime);
    }
}
