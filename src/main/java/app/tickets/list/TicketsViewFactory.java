/*
 * Dagger factory for TicketsViewImpl built from three providers: a Context, a WalletTicketListener
 * that receives the screen's actions, and the TicketListAdapter that backs the list. create wraps
 * the providers, and get delegates to newInstance, which resolves each provider at that moment and
 * passes the values to the constructor.
 */
package app.tickets.list;

import android.content.Context;

import app.wallet4.WalletTicketListener;

public final class TicketsViewFactory implements dagger.internal.Factory<TicketsViewImpl> {
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<WalletTicketListener> actionsProvider;

  private final javax.inject.Provider<TicketListAdapter> adapterProvider;

  public TicketsViewFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletTicketListener> actionsProvider,
      javax.inject.Provider<TicketListAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.actionsProvider = actionsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static TicketsViewFactory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletTicketListener> actionsProvider,
      javax.inject.Provider<TicketListAdapter> adapterProvider) {
    return new TicketsViewFactory(contextProvider, actionsProvider, adapterProvider);
  }

  public static TicketsViewImpl newInstance(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<WalletTicketListener> actionsProvider,
      javax.inject.Provider<TicketListAdapter> adapterProvider) {
    // Each call resolves all three providers anew and constructs a new view, so this factory never
    // reuses an instance between get calls.
    return new TicketsViewImpl(contextProvider.get(), actionsProvider.get(), adapterProvider.get());
  }

  @Override
  public TicketsViewImpl get() {
    return newInstance(contextProvider, actionsProvider, adapterProvider);
  }
}
