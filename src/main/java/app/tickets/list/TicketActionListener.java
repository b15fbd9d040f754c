/*
 * Callbacks from the ticket list, one for each clickable row kind; each receives the payload of
 * the tapped row, already cast to that kind's model type.
 */
package app.tickets.list;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public interface TicketActionListener {

    void onTicketClicked(Ticket ticket);

    void onAddonClicked(Addon addon);

    void onTodClicked(TodTicket todTicket);

    void onGooglePayClicked(BraroFen braroFen);

    void onActionListClicked(ActionListTicket actionListTicket);

    void onDirectFulfillmentClicked(DirectFulfillmentTicket directFulfillmentTicket);

}
