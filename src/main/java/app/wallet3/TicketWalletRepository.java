package app.wallet3;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;

import io.reactivex.b_2;
import io.reactivex.o_2;

/**
 * Wallet operations: adding a loaded ticket returns one result stream, and prepareWallet runs a
 * separate setup step.
 */
public interface TicketWalletRepository {

    o_2<TicketWalletResultInfo> addTicketToWallet(LoadedDirectFulfilmentTicket ticket);

    b_2 prepareWallet();
}
