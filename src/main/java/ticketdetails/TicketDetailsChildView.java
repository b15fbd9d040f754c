/*
 * Child view that shows outward and return ticket details and a loading state.
 */
package ticketdetails;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

public interface TicketDetailsChildView {
    void showOutwardTicket(TicketDetailsResult outward);

    void showLoading();

    void showReturnTicket(TicketDetailsResult returnJourney);

    void hideLoading();
}
