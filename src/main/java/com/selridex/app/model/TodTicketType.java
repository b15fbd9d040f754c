/*
 * Each of the four constants pairs a title string resource id with a mixed-case parameter name.
 * For example, init("OpenReturn") becomes OPENRETURN and matches. Null input throws
 * NullPointerException, and unknown text throws IllegalArgumentException.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

/**
 * Ticket types parsed from the upper-cased constant name, with SerializedName keys on both fields.
 */
public enum TodTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @SerializedName("title")
    public final int title;

    @SerializedName("paramName")
    public final String paramName;

    TodTicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    public static TodTicketType init(String value) {
        return TodTicketType.valueOf(value.toUpperCase());
    }
}
