/*
 * Declares the single method through which an ActionListTicketActivity receives its injected
 * dependencies.
 */
package app.di.actionlistticket;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.actionlistticket.controller.ActionListTicketActivity;

public interface ActionListTicketInjector
{
    void inject(ActionListTicketActivity activity);
}
