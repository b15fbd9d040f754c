/*
 * Links a trip id to its reservations for Gson; an absent "trip-id" key leaves the id at 0, and a
 * missing reservations key leaves null.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class TicketData {
    @SerializedName("trip-id")
    private int tripId;
    @SerializedName("reservations")
    private Reservations reservations;

    public TicketData(int tripId, Reservations reservations) {
        this.tripId = tripId;
        this.reservations = reservations;
    }

    public Reservations getReservations() {
        return reservations;
    }

    public int getTripId() {
        return tripId;
    }
}
