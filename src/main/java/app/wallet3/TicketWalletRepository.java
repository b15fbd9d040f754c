/*
 * Wallet contract in which addTicketToWallet streams result info for adding a loaded ticket, and
 * prepareWallet completes or fails without a value.
 */
package app.wallet3;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.LoadedDirectFulfilmentTicket;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.model.TicketWalletResultInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface TicketWalletRepository {

    Observable<TicketWalletResultInfo> addTicketToWallet(LoadedDirectFulfilmentTicket ticket);

    Completable prepareWallet();
}
