/*
 * Navigator contract with one method that takes a ticket type for showing ticket details.
 */
package tickets.rail.ticketdetails;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

public interface TicketDetailsNavigator {

    void openTicketDetails(Ticket.TicketType type);

}
