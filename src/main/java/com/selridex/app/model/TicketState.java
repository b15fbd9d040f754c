/*
 * Validity state of a ticket, with a title string resource id. init needs the exact constant name,
 * so "ready" throws IllegalArgumentException. isActive is true for READY and FUTURE.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

public enum TicketState {
    READY(R.string.ticket_state_ready),
    FUTURE(R.string.ticket_state_future),
    EXPIRED(R.string.ticket_state_expired);

    public static TicketState init(String value) {
        return TicketState.valueOf(value);
    }

    public boolean isActive() {
        return this != EXPIRED;
    }

    @SerializedName("title")
    public final int title;

    TicketState(int title) {
        this.title = title;
    }
}
