package app.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodDepartureInformation;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** How far back the wallet request reaches, from the tickets held on the device. */
public class WalletCutoffTest {

    private static final long NOW = 1_767_225_600_000L; // 2026-01-01T00:00:00Z

    @Test
    public void theCutoffIsTheAgeInDaysOfTheOldestTicketAndNullWithoutTickets() {
        ActionListTicket tenDaysAgo = ticket("2025-12-22T00:00:00Z");
        ActionListTicket nextWeek = ticket("2026-01-08T00:00:00Z");

        assertEquals(Long.valueOf(10), WalletCutoffKt.computeCutoff(Arrays.asList(nextWeek, tenDaysAgo), NOW));
        assertEquals(Long.valueOf(0), WalletCutoffKt.computeCutoff(Collections.singletonList(nextWeek), NOW));
        assertNull(WalletCutoffKt.computeCutoff(Collections.emptyList(), NOW));
    }

    private static ActionListTicket ticket(String validTo) {
        TodDepartureInformation info = new TodDepartureInformation(false, null, null, null, validTo);
        // ticket id, then purchase status to smartcard number (9), outbound and inbound info
        return new ActionListTicket("T-" + validTo, null, null, null, null, null, null, null, null, null,
                null, null, info,
                // trip id, version, refund status, price, ADR, origin/destination NLC and CRS, fare
                null, 0, null, null, null, null, null, null, null, null);
    }
}
