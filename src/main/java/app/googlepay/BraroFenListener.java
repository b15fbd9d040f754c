package app.googlepay;

/**
 * What the Google Pay ticket screen (app.tickets.wallet.BraroFenController) reports: save to the
 * wallet asked for with a network, asked for without one, and the screen closed.
 */
public interface BraroFenListener {

    void onSaveToWalletClicked();

    void onNetworkUnavailable();

    void onCloseClicked();
}
