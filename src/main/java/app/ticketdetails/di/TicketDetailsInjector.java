/*
 * Declares the one injection point that fills the dependencies of a TicketDetailsActivityOld.
 */
package app.ticketdetails.di;

import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld;

public interface TicketDetailsInjector {
    void inject(TicketDetailsActivityOld activity);
}
