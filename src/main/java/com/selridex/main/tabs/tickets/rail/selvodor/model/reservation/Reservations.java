/*
 * Pairs the seat reservation kinds with the available extras under the "seat-reservations" and
 * "extras" keys; the no-argument constructor leaves both null, and the getters return whatever was
 * stored.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Reservations {
    @SerializedName("seat-reservations")
    private SeatsReservations seatsReservations;
    @SerializedName("extras")
    private Extras extras;

    public Reservations() {
    }

    public Reservations(SeatsReservations seatsReservations, Extras extras) {
        this.seatsReservations = seatsReservations;
        this.extras = extras;
    }

    public Extras getExtras() {
        return extras;
    }

    public SeatsReservations getSeatsReservations() {
        return seatsReservations;
    }
}
