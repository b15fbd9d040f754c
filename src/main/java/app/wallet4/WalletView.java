/*
 * Adds walletLoader's result callbacks for loaded, failed, synced and login success to the
 * ticket-list callbacks.
 */
package app.wallet4;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData;

public interface WalletView extends WalletTicketListener {
    void onWalletLoaded(WalletData json);

    void onWalletLoadFailed(WalletData wallet, Throwable error);

    void onWalletSynced();

    void onLoginSuccess();
}
