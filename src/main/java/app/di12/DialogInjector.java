/*
 * Declares one inject method taking a TicketWalletFragment instance.
 */
package app.di12;

import app.wallet5.TicketWalletFragment;

public interface DialogInjector {
    void inject(TicketWalletFragment instance);
}
