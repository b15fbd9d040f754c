/*
 * Maps each transport operator constant to a lowercase string key, and maps a key string back to
 * its constant.
 */
package com.selridex.app.model.route;

import com.google.gson.annotations.SerializedName;

/**
 * The options for different train operator/bus operator and tube
 */

public enum ProviderKey {
    SWR ("swr"),
    GWR ("gwr"),
    TFL ("tfl"),
    TRANSPENNINE_EXPRESS ("transpennine_express"),
    HULL_TRAINS ("hull_trains"),
    FIRST_BUS ("first_bus"),
    AVANTI_WEST_COAST ("avanti_west_coast"),
    ECT ("ect"),
    INVALID("");

    @SerializedName("type")
    private final String type;

    private ProviderKey(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Scans values() in declaration order, and the first constant whose type equals providerType
     * wins. A null or unknown string yields INVALID rather than null, so callers need no null
     * check.
     */
    public static ProviderKey init(String providerType) {
        for (ProviderKey value: values()) {
            if (value.getType().equals(providerType)) {
                return value;
            }
        }
        return INVALID;
    }

    /**
     * Delegates through init, so an unknown string is treated as INVALID and returns false.
     */
    @Deprecated
    public static boolean isCurrentProductFlavour(String providerType) {
        return isCurrentProductFlavour(init(providerType));
    }

    /**
     * Returns true only for SWR, TFL and FIRST_BUS. Every other constant, INVALID included, gives
     * false.
     */
    @Deprecated
    public static boolean isCurrentProductFlavour(ProviderKey providerKey) {
        switch (providerKey) {
            case SWR:
            case TFL:
            case FIRST_BUS:
                return true;
            default:
                return false;
        }
    }
}
