/*
 * Groups four optional extras, each an ExtraOption under its own JSON key. The has-queries return
 * true only when the option exists and is available, so a missing key reads as unavailable.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.google.gson.annotations.SerializedName;

public class Extras {

    @SerializedName("caltaren")
    private ExtraOption caltaRen;

    @SerializedName("first-bus")
    private ExtraOption firstBus;

    @SerializedName("travelcard")
    private ExtraOption travelCard;

    @SerializedName("bike-reservation")
    private ExtraOption bike;

    public Extras(ExtraOption caltaRen, ExtraOption firstBus, ExtraOption travelCard, ExtraOption bike) {
        this.caltaRen = caltaRen;
        this.firstBus = firstBus;
        this.travelCard = travelCard;
        this.bike = bike;
    }

    /**
     * Despite its query-like name, this overload is a setter: it replaces bike with a new option,
     * so hasBike(true) followed by hasBike() yields true.
     */
    public void hasBike(boolean hasBike) {
        this.bike = new ExtraOption(hasBike);
    }

    public boolean hasBike() {
        return bike != null && bike.isAvailable();
    }

    public boolean hasFirstBus() {
        return firstBus != null && firstBus.isAvailable();
    }

    public boolean hasCaltaRen() {
        return caltaRen != null && caltaRen.isAvailable();
    }

    public boolean hasTravelCard() {
        return travelCard != null && travelCard.isAvailable();
    }
}
