/*
 * Declares one inject method taking a WalletFragment instance, the fragment type that
 * FragmentModule wraps.
 */
package app.di12;

import app.wallet4.WalletFragment;

public interface FragmentInjector {
    void inject(WalletFragment instance);
}
