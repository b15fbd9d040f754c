package app.config;

import datetime.ClaimRequest;
import datetime.TicketDate;
import datetime.TicketDateSource;
import datetime.ZoneProvider;

public final class CurrentTimeMillisProvider {
    /**
     * Returns the start of today's ticket date in the configured zone, as epoch milliseconds. It
     * is not the current instant.
     */
    public final long getCurrentEpochMillis() {
        TicketDate ticketDate = TicketDateSource.instance.today();
        ZoneProvider.Companion companion = ZoneProvider.Companion;
        // The same zone is used to build the request and to convert it, so the result matches that
        // zone's day boundary.
        return ClaimRequest.toInstant(ClaimRequest.of(ticketDate, companion.zone()),
                companion.zone()).toEpochMillis();
    }
}
