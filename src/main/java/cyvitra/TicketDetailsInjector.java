/*
 * Declares injection of the ticket details screen's dependencies into a TorlaLixActivity instance.
 */
package cyvitra;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixActivity;

public interface TicketDetailsInjector {
    void inject(TorlaLixActivity controller);
}
