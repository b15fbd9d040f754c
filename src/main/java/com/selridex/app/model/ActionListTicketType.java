/*
 * Enumerates four ticket types, each pairing a title string resource id with a parameter name.
 * init upper-cases its input before valueOf, so "OpenReturn" matches OPENRETURN, while null or
 * unknown text throws.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

public enum ActionListTicketType {
    SINGLE(R.string.tickets_type_single, "Single"),
    RETURN(R.string.tickets_type_return, "Return"),
    OPENRETURN(R.string.tickets_type_open_return, "OpenReturn"),
    SEASON(R.string.tickets_type_season, "Season");

    public final int title;
    public final String paramName;

    ActionListTicketType(int title, String paramName) {
        this.title = title;
        this.paramName = paramName;
    }

    public static ActionListTicketType init(String value) {
        return ActionListTicketType.valueOf(value.toUpperCase());
    }
}
