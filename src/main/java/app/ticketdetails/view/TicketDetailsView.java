/*
 * Callbacks for a ticket details screen: separate entry points for loaded, refreshed and updated
 * details, separate error methods for loading, refreshing and the ticket, and hiding progress.
 */
package app.ticketdetails.view;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

public interface TicketDetailsView
{

    void showLoadError( Throwable error );

    void showTicketDetails( TicketDetailsResult ticketDetailsResult );

    void showTicketError( Throwable throwable );

    void showRefreshError( Throwable error );

    void showRefreshedDetails( TicketDetailsResult result );

    void hideProgress();

    void showUpdatedDetails( TicketDetailsResult newDetails );
}
