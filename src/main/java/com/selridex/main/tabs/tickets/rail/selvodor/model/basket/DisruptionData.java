/*
 * Wraps one string from the pubslished JSON key. The key must match the incoming JSON exactly,
 * spelling included.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DisruptionData {

    @Expose
    @SerializedName("pubslished")
    private String pubslished;

    public String getPubslished() {
        return pubslished;
    }

    public void setPubslished(String pubslished) {
        this.pubslished = pubslished;
    }
}
