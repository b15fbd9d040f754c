/*
 * Has the same fields, JSON keys and constructors as Reservations and serves as the payload type
 * of SeatsAndExtrasResult; the empty constructor leaves both parts null until Gson fills them.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class SeatsAndExtrasData {
    @SerializedName("seat-reservations")
    private SeatsReservations seatsReservations;
    @SerializedName("extras")
    private Extras extras;

    public SeatsAndExtrasData() {
    }

    public SeatsAndExtrasData(SeatsReservations seatsReservations, Extras extras) {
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
