/*
 * Supplies a WalletTicketListener from FragmentModule.getRouter, which returns the wallet fragment
 * itself, so the listener and the WalletView from ActivityHostFactory are the same object.
 */
package app.di12;

import app.wallet4.WalletTicketListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<WalletTicketListener> {
  private final FragmentModule module;

  public RouterFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public WalletTicketListener get() {
    return provide(module);
  }

  public static RouterFactory create(FragmentModule module) {
    return new RouterFactory(module);
  }

  public static WalletTicketListener provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  public static WalletTicketListener provideNonNull(FragmentModule instance) {
    // Fails only if the module was constructed with a null fragment.
    return Preconditions.checkNotNull(instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
