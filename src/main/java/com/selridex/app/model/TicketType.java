/*
 * Enumerates ticket types, each with a title string resource id and a lowercase parameter name,
 * plus predicates that group constants for callers. This enum offers no way to parse a constant
 * from a string.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

public enum TicketType {
    SINGLE(R.string.tickets_type_single, "single"),
    DOUBLE_SINGLE(R.string.tickets_type_double_single, "doubleSingle"),
    RETURN(R.string.tickets_type_return, "return"),
    OPEN_RETURN(R.string.tickets_type_open_return, "openReturn"),
    SEASON(R.string.tickets_type_season, "season"),
    /**
     * FLEXI reuses SEASON's parameter name "season", so getParamName returns the same value for
     * both; isSeasonOrFlexi groups them.
     */
    FLEXI(R.string.tickets_type_flexi, "season"),
    UNAVAILABLE(R.string.tickets_type_unavailable, "unavailable");

    @SerializedName("paramName")
    private final String paramName;

    @SerializedName("title")
    private final int title;

    TicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    /**
     * OPEN_RETURN also counts here, so three of the seven constants answer true.
     */
    public final boolean isReturnOrDoubleSingle() {
        return this == TicketType.RETURN || this == TicketType.OPEN_RETURN || this == TicketType.DOUBLE_SINGLE;
    }

    public final boolean isSeason() {
        return this == TicketType.SEASON;
    }

    public final boolean isFlexi() {
        return this == TicketType.FLEXI;
    }

    public final boolean isSeasonOrFlexi() {
        return this.isSeason() || this.isFlexi();
    }

    public final String getParamName() {
        return this.paramName;
    }

    public final int getTitle() {
        return this.title;
    }
}
