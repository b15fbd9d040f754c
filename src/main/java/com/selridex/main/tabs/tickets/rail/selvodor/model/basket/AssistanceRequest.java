/*
 * Carries two counts read from the number-passengers and number-wheelchairs JSON keys, bound by
 * @SerializedName without @Expose.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class AssistanceRequest {

    /**
     * Reads as 0 when its key is absent, and so does the wheelchair count below.
     */
    @SerializedName("number-passengers")
    private int mNumberPessengers;
    @SerializedName("number-wheelchairs")
    private int mNumberWheelchairs;

    public int getNumberPessengers() {
        return mNumberPessengers;
    }

    public int getNumberWheelchairs() {
        return mNumberWheelchairs;
    }

    public void setNumberPessengers(int mNumberPessengers) {
        this.mNumberPessengers = mNumberPessengers;
    }

    public void setNumberWheelchairs(int mNumberWheelchairs) {
        this.mNumberWheelchairs = mNumberWheelchairs;
    }
}
