package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Represents request to make reservation.
 *
 * @param isOutwardJourney            to verify if reservation is for outward
 *                                    journey
 * @param isReturnJourney             to verify if reservation is for return
 *                                    journey
 * @param numberOfBicycles            number of bicycles to reserve a seat for
 * @param numberOfWheelChairs         number of wheelchairs
 * @param isBicycleReservationOnly    flag to check if only bicycle reservation is required
 * @param preferencesArray            preferred reservation seating preferences
 */
public final class MakeReservationRequest {

    /**
     * Constant with no use in this class.
     */
    public static final int $stable = 8;

    /**
     * JSON keys are hyphenated or reserved words like "return", so the annotations, not the field
     * names, define the wire format.
     */
    @SerializedName("outward")
    private final boolean isOutwardJourney;

    @SerializedName("return")
    private final boolean isReturnJourney;

    @SerializedName("number-of-bicycles")
    private final int numberOfBicycles;

    @SerializedName("number-of-wheel-chairs")
    private final int numberOfWheelChairs;

    @SerializedName("bicycle-reservations-only")
    private final boolean isBicycleReservationOnly;

    /**
     * Stored by reference. Later changes to the list passed in are visible here, and it may be
     * null if the caller passes null.
     */
    @SerializedName("preferences")
    private final ArrayList<String> preferencesArray;

    /**
     * All fields are final. The request is fixed once built.
     */
    public MakeReservationRequest(boolean isOutwardJourney, boolean isReturnJourney, int numberOfBicycles,
                                  int numberOfWheelChairs, boolean isBicycleReservationOnly,
                                  ArrayList<String> preferencesArray) {
        this.isOutwardJourney = isOutwardJourney;
        this.isReturnJourney = isReturnJourney;
        this.numberOfBicycles = numberOfBicycles;
        this.numberOfWheelChairs = numberOfWheelChairs;
        this.isBicycleReservationOnly = isBicycleReservationOnly;
        this.preferencesArray = preferencesArray;
    }

    public final int getNumberOfBicycles() {
        return numberOfBicycles;
    }

    public final int getNumberOfWheelChairs() {
        return numberOfWheelChairs;
    }

    public final ArrayList<String> getPreferencesArray() {
        return preferencesArray;
    }

    public final boolean isBicycleReservationOnly() {
        return isBicycleReservationOnly;
    }

    public final boolean isOutwardJourney() {
        return isOutwardJourney;
    }

    public final boolean isReturnJourney() {
        return isReturnJourney;
    }
}
