/*
 * Contract for the ticket information screen: view lifecycle setup plus bindTicket, which fills
 * the view from a ticket, its price in pence and the contact details.
 */
package app.ticket.info;

import android.os.Bundle;
import android.view.View;

import app.navigation2.ViewLifecycle;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ContactDetails;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;

public interface TicketInfoContract extends ViewLifecycle {

    @Override
    void onViewCreated(View view, Bundle savedInstanceState);

    void bindTicket(Ticket ticket, int priceInPence, ContactDetails contactDetails);

}
