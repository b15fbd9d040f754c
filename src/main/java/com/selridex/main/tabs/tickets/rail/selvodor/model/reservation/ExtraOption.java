/*
 * Holds one extra's availability; Gson fills it from "available", and with no key it stays false.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class ExtraOption {

    @SerializedName("available")
    private boolean available;

    public ExtraOption(boolean available) {
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }
}
