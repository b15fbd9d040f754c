/*
 * Lifecycle-aware ticket-details view that picks a tabbed or single layout, then shows outward and
 * return tickets and a loading state.
 */
package ticketdetails;

import app.navigation2.ViewLifecycle;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

public interface TicketDetailsView extends ViewLifecycle {
    void showTabbedView();

    void showOutwardTicket(TicketDetailsResult outwardJourney);

    void showSingleView();

    void showLoading();

    void showReturnTicket(TicketDetailsResult returnJourney);

    void hideLoading();
}
