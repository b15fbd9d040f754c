/*
 * Contract with one inject method that takes the SmartcardTicketActivity to fill.
 */
package app.smartcard2;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.smartcardticket.controller.SmartcardTicketActivity;

public interface SmartcardTicketInjector {
    void inject(SmartcardTicketActivity activity);
}
