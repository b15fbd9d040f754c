package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import hy.c_2;

/**
 * Ticket types parsed from the upper-cased constant name, with c_2 keys on both fields.
 */
public enum TodTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    @c_2("title")
    public final int title;

    @c_2("paramName")
    public final String paramName;

    TodTicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    /**
     * "OpenReturn" upper-cases to OPENRETURN; null or unknown input throws.
     */
    public static TodTicketType init(String value) {
        return TodTicketType.valueOf(value.toUpperCase());
    }
}
