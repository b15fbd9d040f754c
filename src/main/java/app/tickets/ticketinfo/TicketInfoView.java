/*
 * Contract for the ticket info screen: ViewLifecycle plus bindTicket, with onViewCreated
 * redeclared to take the root view and saved-state bundle.
 */
package app.tickets.ticketinfo;

import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;

import app.navigation2.ViewLifecycle;

public interface TicketInfoView extends ViewLifecycle {
    void bindTicket(ActionListTicket ticket);

    @Override
    void onViewCreated(View view, Bundle savedInstanceState);
}
