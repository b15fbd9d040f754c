package app.tickets.list;

import android.content.Context;

import app.wallet4.WalletTicketListener;

/**
 * Builds a new TicketsViewImpl on every get, taking the context, listener and adapter from their
 * providers at that moment.
 */
public final class TicketsViewFactory implements d10.d_2<TicketsViewImpl> {
  private final f20.a_2<Context> contextProvider;

  private final f20.a_2<WalletTicketListener> actionsProvider;

  private final f20.a_2<TicketListAdapter> adapterProvider;

  public TicketsViewFactory(f20.a_2<Context> contextProvider,
      f20.a_2<WalletTicketListener> actionsProvider,
      f20.a_2<TicketListAdapter> adapterProvider) {
    this.contextProvider = contextProvider;
    this.actionsProvider = actionsProvider;
    this.adapterProvider = adapterProvider;
  }

  public static TicketsViewFactory create(
      f20.a_2<Context> contextProvider,
      f20.a_2<WalletTicketListener> actionsProvider,
      f20.a_2<TicketListAdapter> adapterProvider) {
    return new TicketsViewFactory(contextProvider, actionsProvider, adapterProvider);
  }

  public static TicketsViewImpl newInstance(f20.a_2<Context> contextProvider,
      f20.a_2<WalletTicketListener> actionsProvider,
      f20.a_2<TicketListAdapter> adapterProvider) {
    // Each call asks every provider again, so whether the adapter is shared depends on how that
    // provider is scoped.
    return new TicketsViewImpl(contextProvider.get(), actionsProvider.get(), adapterProvider.get());
  }

  @Override
  public TicketsViewImpl get() {
    return newInstance(contextProvider, actionsProvider, adapterProvider);
  }
}
