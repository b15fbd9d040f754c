/*
 * Screen contract that adds showService, for displaying one TicketService, to ViewLifecycle.
 */
package app.tickets.galnetor;

import com.selridex.app.model.selvodor.TicketService;

import app.navigation2.ViewLifecycle;

public interface GalneTorView extends ViewLifecycle {

    void showService(TicketService ticketService);
}
