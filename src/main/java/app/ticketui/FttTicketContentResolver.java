/*
 * Picks the string resource id for a ticket's content text from its season period and ticket type.
 * forTicket is the public entry and passes its arguments straight to the private selector.
 */
package app.ticketui;

import com.southwesttrains.journeyplanner.R;

import app.order.SeasonTicketPeriod;
import app.order.KmmTicketType;

public final class FttTicketContentResolver {

    private static final int selectContentString(SeasonTicketPeriod period,
                                                 KmmTicketType type) {
        int ticketString;
        // Type is checked before period, so a SEASON_FLEXI ticket gets the flexi text whatever its
        // period: SEASON_FLEXI with SEASON_WEEKLY returns the flexi string, not the weekly one.
        if (type == KmmTicketType.SEASON_FLEXI) {
            ticketString = R.string.fttTicket_your_trip_season_flexi_content;
        } else if (period == SeasonTicketPeriod.SEASON_WEEKLY) {
            ticketString = R.string.fttTicket_your_trip_weekly_season_content;
        } else if (period == SeasonTicketPeriod.SEASON_MONTHLY) {
            ticketString = R.string.fttTicket_your_trip_monthly_season_content;
        } else if (period == SeasonTicketPeriod.SEASON_ANNUAL) {
            ticketString = R.string.fttTicket_your_trip_annual_season_content;
        } else {
            ticketString = R.string.fttTicket_your_trip_content;
        }
        return ticketString;
    }

    public static final int forTicket(SeasonTicketPeriod period, KmmTicketType type) {
        return selectContentString(period, type);
    }



}
