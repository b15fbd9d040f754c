/*
 * Holds one accommodation supplement record that Gson reads from JSON, with each field bound to a
 * hyphenated key through @SerializedName. Every field carries @Expose, so a Gson set to honour
 * only exposed fields still reads and writes all of them. The class does no checking of its own. A
 * missing key leaves a list or string null and a number 0, and each getter returns exactly what is
 * stored.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccomodationSuppliments {

    /**
     * Stays null when the JSON has no after-sales key, so callers must check before iterating.
     * Because the element type is Object, Gson fills it with generic values such as maps, strings
     * or doubles.
     */
    @Expose
    @SerializedName("after-sales")
    private List<Object> mAfterSaleList = null;
    @Expose
    @SerializedName("availability")
    private String availability;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Kept as a double so that a fractional cost in the JSON is preserved, while setCost can store
     * only whole values.
     */
    @Expose
    @SerializedName("cost")
    private double cost;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("direction")
    private String direction;
    /**
     * As with the other int ids, a missing key reads as 0, which cannot be told apart from a real
     * 0.
     */
    @Expose
    @SerializedName("fare-id")
    private int fareId;
    @Expose
    @SerializedName("group-id")
    private int groupId;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("included-in-package")
    private String includedInPackage;
    @Expose
    @SerializedName("passengers")
    private int passengers;
    @Expose
    @SerializedName("places")
    private int places;
    @Expose
    @SerializedName("related-fare")
    private int relatedFare;
    @Expose
    @SerializedName("reservation-status")
    private String reservationStatus;
    @Expose
    @SerializedName("supplement-class")
    private String supplementClass;
    @Expose
    @SerializedName("supplements")
    private int supplements;
    /**
     * Null when the ticket-number key is absent, and filled with Gson's generic values in the same
     * way as the after-sales list.
     */
    @Expose
    @SerializedName("ticket-number")
    private List<Object> mTicketNumberList = null;
    @Expose
    @SerializedName("timetable-journey-id")
    private int timetableJourneyId;
    @Expose
    @SerializedName("timetable-leg-id")
    private int timetableLegId;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("upgrade")
    private String upgrade;

    public List<Object> getAfterSaleList() {
        // Returns the stored list itself rather than a copy, so changes made through it alter this
        // object.
        return mAfterSaleList;
    }

    public String getAvailability() {
        return availability;
    }

    public String getCode() {
        return code;
    }

    public double getCost() {
        return cost;
    }

    public String getDescription() {
        return description;
    }

    public String getDirection() {
        return direction;
    }

    public int getFareId() {
        return fareId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public String getIncludedInPackage() {
        return includedInPackage;
    }

    public int getPassengers() {
        return passengers;
    }

    public int getPlaces() {
        return places;
    }

    public int getRelatedFare() {
        return relatedFare;
    }

    public String getReservationStatus() {
        return reservationStatus;
    }

    public String getSupplementClass() {
        return supplementClass;
    }

    public int getSupplements() {
        return supplements;
    }

    public List<Object> getTicketNumberList() {
        return mTicketNumberList;
    }

    public int getTimetableJourneyId() {
        return timetableJourneyId;
    }

    public int getTimetableLegId() {
        return timetableLegId;
    }

    public String getType() {
        return type;
    }

    public String getUpgrade() {
        return upgrade;
    }

    public void setAfterSaleList(List<Object> mAfterSaleList) {
        this.mAfterSaleList = mAfterSaleList;
    }

    public void setAvailability(String availability) {
        this.availability = availability;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Takes an int and widens it into the double field, so a cost set here never has a fractional
     * part. For example, setCost(350) stores 350.0.
     */
    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setFareId(int fareId) {
        this.fareId = fareId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIncludedInPackage(String includedInPackage) {
        this.includedInPackage = includedInPackage;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }

    public void setPlaces(int places) {
        this.places = places;
    }

    public void setRelatedFare(int relatedFare) {
        this.relatedFare = relatedFare;
    }

    public void setReservationStatus(String reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setSupplementClass(String supplementClass) {
        this.supplementClass = supplementClass;
    }

    public void setSupplements(int supplements) {
        this.supplements = supplements;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setTicketNumberList(List<Object> mTicketNumberList) {
        this.mTicketNumberList = mTicketNumberList;
    }

    public void setTimetableJourneyId(int timetableJourneyId) {
        this.timetableJourneyId = timetableJourneyId;
    }

    public void setTimetableLegId(int timetableLegId) {
        this.timetableLegId = timetableLegId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpgrade(String upgrade) {
        this.upgrade = upgrade;
    }
}
