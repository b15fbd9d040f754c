/*
 * Holds nine int fare and id values read from JSON, each marked @Expose and bound to a hyphenated
 * key. The original fares and ids sit alongside the pre-excess fares. No method relates them, and
 * the getters and setters only store and return values.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtherExcessStuff {
    /**
     * Bound to the key original-aaafare as spelt. All nine fields read as 0 when their keys are
     * absent, so a missing fare cannot be told apart from a fare of 0.
     */
    @Expose
    @SerializedName("original-aaafare")
    private int originalAaafare;
    @Expose
    @SerializedName("original-adult-fare")
    private int originalAdultFare;
    @Expose
    @SerializedName("original-child-fare")
    private int originalChildFare;
    @Expose
    @SerializedName("original-fare-id")
    private int originalFareId;
    @Expose
    @SerializedName("original-journey-id")
    private int originalJourneyId;
    @Expose
    @SerializedName("original-trip-id")
    private int originalTripId;
    /**
     * The three pre-excess fares are stored independently of the original ones, and nothing here
     * derives one group from the other.
     */
    @Expose
    @SerializedName("pre-excess-aa-fare")
    private int preExcessAaFare;
    @Expose
    @SerializedName("pre-excess-adult-fare")
    private int preExcessAdultFare;
    @Expose
    @SerializedName("pre-excess-child-fare")
    private int preExcessChildFare;

    public int getOriginalAaafare() {
        return originalAaafare;
    }

    public int getOriginalAdultFare() {
        return originalAdultFare;
    }

    public int getOriginalChildFare() {
        return originalChildFare;
    }

    public int getOriginalFareId() {
        return originalFareId;
    }

    public int getOriginalJourneyId() {
        return originalJourneyId;
    }

    public int getOriginalTripId() {
        return originalTripId;
    }

    public int getPreExcessAaFare() {
        return preExcessAaFare;
    }

    public int getPreExcessAdultFare() {
        return preExcessAdultFare;
    }

    public int getPreExcessChildFare() {
        return preExcessChildFare;
    }

    public void setOriginalAaafare(int originalAaafare) {
        this.originalAaafare = originalAaafare;
    }

    public void setOriginalAdultFare(int originalAdultFare) {
        this.originalAdultFare = originalAdultFare;
    }

    public void setOriginalChildFare(int originalChildFare) {
        this.originalChildFare = originalChildFare;
    }

    public void setOriginalFareId(int originalFareId) {
        this.originalFareId = originalFareId;
    }

    public void setOriginalJourneyId(int originalJourneyId) {
        this.originalJourneyId = originalJourneyId;
    }

    public void setOriginalTripId(int originalTripId) {
        this.originalTripId = originalTripId;
    }

    public void setPreExcessAaFare(int preExcessAaFare) {
        this.preExcessAaFare = preExcessAaFare;
    }

    public void setPreExcessAdultFare(int preExcessAdultFare) {
        this.preExcessAdultFare = preExcessAdultFare;
    }

    /**
     * Like every setter here, it accepts any int, including negatives, and applies no checks.
     */
    public void setPreExcessChildFare(int preExcessChildFare) {
        this.preExcessChildFare = preExcessChildFare;
    }
}
