/*
 * Defines what a ticket list screen must offer its presenter. It takes the six ticket groups plus
 * a current time for display, switches between the list and an empty state, toggles the sign-in,
 * refresh and spinner controls, reports whether the list is the visible state, and accepts a
 * reload request. Screen lifecycle callbacks come from ViewLifecycle.
 */
package app.tickets.list;

import app.navigation2.ViewLifecycle;
import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

import java.util.List;

public interface TicketsView extends ViewLifecycle {

    void showTickets(List<Ticket> railTickets,
                     List<Addon> garteRex,
                     List<TodTicket> todTickets,
                     List<BraroFen> googlePayTickets,
                     List<ActionListTicket> actionListTickets,
                     List<DirectFulfillmentTicket> directFulfillmentTickets,
                     long nowMillis);

    void showServerError();

    void setSignInButtonVisible(boolean signInEnabled);

    boolean isTicketsShowing();

    void showEmptyState();

    void refreshTickets();

    void setRefreshEnabled(boolean enabled);

    void setSignInRefreshVisible(boolean signInRefreshEnabled);

    void setRefreshing(boolean refreshing);

    void onReloadClick();
}
