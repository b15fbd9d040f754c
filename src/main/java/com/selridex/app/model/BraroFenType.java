package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

/**
 * Same constants as the other ticket-type enums, with SerializedName keys added so title and paramName map to
 * those names.
 */
public enum BraroFenType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @SerializedName("title")
    public final int title;

    @SerializedName("paramName")
    public final String paramName;

    BraroFenType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    /**
     * Resolves by upper-cased constant name, so "OpenReturn" maps to OPENRETURN; null or unknown
     * input throws.
     */
    public static BraroFenType init(String value) {
        return BraroFenType.valueOf(value.toUpperCase());
    }
}
