/*
 * Holds availability data for one fare on one timetable journey as read from JSON, with every
 * field marked @Expose and bound to a hyphenated key. The availability, restriction and sleeper
 * values stay raw strings, so any meaning is left to callers that compare them.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareTimetableAvailability {

    @Expose
    @SerializedName("availability")
    private String availability;
    /**
     * The created value is kept as the raw string from JSON, and no date parsing is done.
     */
    @Expose
    @SerializedName("created")
    private String created;
    @Expose
    @SerializedName("direction")
    private String direction;
    /**
     * A missing fare-id or timetable-journey-id leaves 0, which cannot be told apart from a real
     * id of 0.
     */
    @Expose
    @SerializedName("fare-id")
    private int fareId;
    @Expose
    @SerializedName("restricted")
    private String restricted;
    @Expose
    @SerializedName("sleeper-availability")
    private String sleeperAvailability;
    /**
     * A plain int with no lower bound enforced, so a negative value from JSON passes through
     * unchanged.
     */
    @Expose
    @SerializedName("spaces")
    private int spaces;
    @Expose
    @SerializedName("timetable-journey-id")
    private int timetableJourneyId;

    public String getAvailability() {
        return availability;
    }

    public String getCreated() {
        return created;
    }

    public String getDirection() {
        return direction;
    }

    public int getFareId() {
        return fareId;
    }

    public String getRestricted() {
        return restricted;
    }

    public String getSleeperAvailability() {
        return sleeperAvailability;
    }

    public int getSpaces() {
        return spaces;
    }

    public int getTimetableJourneyId() {
        return timetableJourneyId;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFareId(int fareId) {
        this.fareId = fareId;
    }

    public void setRestricted(String restricted) {
        this.restricted = restricted;
    }

    public void setSleeperAvailability(String sleeperAvailability) {
        this.sleeperAvailability = sleeperAvailability;
    }

    public void setSpaces(int spaces) {
        this.spaces = spaces;
    }

    public void setTimetableJourneyId(int timetableJourneyId) {
        this.timetableJourneyId = timetableJourneyId;
    }
}
