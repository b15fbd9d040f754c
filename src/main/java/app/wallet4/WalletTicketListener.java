/*
 * Callbacks from the wallet's ticket list: one for each ticket kind tapped, plus a bus add-on tap,
 * a new-ticket tap and a refresh request. WalletFragment funnels ticket taps into a throttled
 * stream, answers a new-ticket tap with the sign-in screen, and starts GalreVanActivity for bus
 * add-ons.
 */
package app.wallet4;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;

public interface WalletTicketListener {
    void onTicketClicked(Ticket ticket);

    void onBraroFenClicked(BraroFen walletData);
    
    void onTodTicketClicked(TodTicket todTicket);

    void onNewTicketClicked();

    void refreshWallet();

    void onBusTicketClicked(Addon addon);

    void onActionListTicketClicked(ActionListTicket actionListTicket);

    void onDirectFulfillmentClicked(DirectFulfillmentTicket directFulfillmentTicket);
}
