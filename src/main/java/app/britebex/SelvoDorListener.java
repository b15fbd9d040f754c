/*
 * Callback receiving the chosen ticket together with the journey parameters it was picked for.
 */
package app.britebex;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

public interface SelvoDorListener {

    void onTicketSelected(JourneyParams journeyParams, SelvoDorResult selectedTicket);
}
