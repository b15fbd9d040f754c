/*
 * Classifies transport modes for display, each with a drawable icon id and a colour resource id.
 * The one-argument init maps an exact constant name to its value and falls back to INVALID. The
 * two-argument init refines SUBWAY using a subtype string and otherwise behaves like the first.
 * The is* helpers group related constants, such as the rail and bus families.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

public enum TransportType {
    WALKING(R.drawable.ic_walk, R.color.transport_icons),
    // ---------------------------- RAILWAY ---------------------------
    RAIL(R.drawable.ic_train, R.color.transport_icons),
    METRO_RAIL(R.drawable.ic_train, R.color.transport_icons),
    SUBWAY(R.drawable.ic_tube, R.color.transport_icons),
    TRANSPORTFORLONDON(R.drawable.ic_london_tube, R.color.transport_icons),
    TRAM(R.drawable.ic_tram, R.color.transport_icons),
    MONORAIL(R.drawable.ic_train, R.color.transport_icons),
    HEAVY_RAIL(R.drawable.ic_train, R.color.transport_icons),
    COMMUTER_TRAIN(R.drawable.ic_train, R.color.transport_icons),
    HIGH_SPEED_TRAIN(R.drawable.ic_train, R.color.transport_icons),
    BUS(R.drawable.ic_bus, R.color.transport_icons),
    INTERCITY_BUS(R.drawable.ic_bus, R.color.transport_icons),
    TROLLEYBUS(R.drawable.ic_bus, R.color.transport_icons),
    SHARE_TAXI(R.drawable.ic_bus, R.color.transport_icons),
    FERRY(R.drawable.ic_ferry, R.color.transport_icons),
    /**
     * Fallback for any type string that names no constant; both init overloads can return it.
     */
    INVALID(R.drawable.ic_invalid, R.color.transport_icons);

    @SerializedName("iconid")
    public final int iconid;

    @SerializedName("color")
    public final int color;

    TransportType(int iconid, int color) {
        this.iconid = iconid;
        this.color = color;
    }

    /**
     * Matching is case-sensitive and every exception is caught, so "rail" or null gives INVALID
     * rather than throwing.
     */
    public static TransportType init(String type) {
        try {
            return TransportType.valueOf(type);
        } catch (Exception e) {
            return TransportType.INVALID;
        }
    }

    /**
     * Only a type that resolves to SUBWAY consults subtype. Whichever constant the subtype names
     * after whitespace removal and upper-casing wins, so "Transport for London" becomes
     * TRANSPORTFORLONDON. An unmatched or null subtype keeps SUBWAY.
     */
    public static TransportType init(String type, String subtype) {
        switch (TransportType.init(type)) {
            case SUBWAY:
                try {
                    // A null subtype throws NullPointerException here, which the
                    // catch below handles as well.
                    return TransportType.valueOf(subtype.replaceAll("\\s+","").toUpperCase());
                } catch (IllegalArgumentException | NullPointerException e) {
                    return TransportType.init(type);
                }
            default:
                return TransportType.init(type);
        }
    }

    public static boolean isWalking(TransportType transportType) {
        return transportType == WALKING;
    }

    /**
     * Covers six rail-family constants; TRAM and SUBWAY are excluded and have their own checks.
     */
    public static boolean isRail(final TransportType transportType) {
        return transportType == RAIL || transportType == METRO_RAIL ||
                transportType == MONORAIL || transportType == HEAVY_RAIL ||
                transportType == COMMUTER_TRAIN || transportType == HIGH_SPEED_TRAIN;

    }

    public static boolean isSubway(TransportType transportType) {
        // TRANSPORTFORLONDON, which init(type, subtype) can produce from a SUBWAY type, still
        // counts as subway here.
        return transportType == SUBWAY || transportType == TRANSPORTFORLONDON;
    }

    public static boolean isFerry(final TransportType transportType) {
        return transportType == FERRY;
    }

    /**
     * SHARE_TAXI is grouped with the buses, matching its bus icon.
     */
    public static boolean isBus(final TransportType transportType) {
        return transportType == BUS ||
                transportType == INTERCITY_BUS ||
                transportType == TROLLEYBUS ||
                transportType == SHARE_TAXI;
    }

    public static boolean isTram(TransportType transportType) {
        return transportType == TRAM;
    }
}
