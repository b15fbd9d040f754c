/*
 * Gives the seat reservation kind for the outward and return legs as plain strings; either one is
 * null when its key is absent from the JSON.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class SeatsReservations {
    @SerializedName("outward")
    @SeatReservationType
    private String outwardReservation;

    @SerializedName("return")
    @SeatReservationType
    private String returnReservation;

    public SeatsReservations(String outwardReservation, String returnReservation) {
        this.outwardReservation = outwardReservation;
        this.returnReservation = returnReservation;
    }

    public String getOutwardReservation() {
        return outwardReservation;
    }

    public String getReturnReservation() {
        return returnReservation;
    }

    /**
     * Serves as both tag and value set: its constants list the accepted strings, but default class
     * retention means nothing checks them at runtime.
     */
    public @interface SeatReservationType {
        String NONE = "None";
        String OPTIONAL = "Optional";
        String MANDATORY = "Mandatory";
    }
}
