/*
 * Enumerates four ticket types, each with a title string resource id and a parameter name. init
 * upper-cases its input before valueOf, so "season" yields SEASON, while null or unknown text
 * throws.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

public enum SmartcardTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    public final int title;
    public final String paramName;

    SmartcardTicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    public static SmartcardTicketType init(String value) {
        return SmartcardTicketType.valueOf(value.toUpperCase());
    }
}
