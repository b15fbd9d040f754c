/*
 * Provides a TicketsTabView to Dagger from TicketDetailsModule.provideTicketPresenter, which it
 * feeds the TicketDetailsPresenter drawn from inputProvider. get() calls the static proxy, which
 * resolves the presenter and passes it to provideTicketsTabView, where a null result is rejected.
 * The factory keeps only its two constructor arguments.
 */
package app.feature.ticketdetails;

import app.refunds.basket.TicketDetailsPresenter;
import app.refunds.basket.TicketsTabView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideTicketsTabViewFactory implements Factory<TicketsTabView> {
  private final TicketDetailsModule module;

  private final Provider<TicketDetailsPresenter> inputProvider;

  public ProvideTicketsTabViewFactory(TicketDetailsModule module,
      Provider<TicketDetailsPresenter> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ProvideTicketsTabViewFactory create(TicketDetailsModule module,
      Provider<TicketDetailsPresenter> inputProvider) {
    return new ProvideTicketsTabViewFactory(module, inputProvider);
  }

  public static TicketsTabView proxyProvideTicketsTabView(TicketDetailsModule instance,
      Provider<TicketDetailsPresenter> inputProvider) {
    return provideTicketsTabView(instance, inputProvider.get());
  }

  /**
   * Direct form for callers that already hold a presenter; throws NullPointerException if the
   * module yields null.
   */
  public static TicketsTabView provideTicketsTabView(TicketDetailsModule instance,
      TicketDetailsPresenter input) {
    return Preconditions.checkNotNull(instance.provideTicketPresenter(input), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TicketsTabView get() {
    return proxyProvideTicketsTabView(module, inputProvider);
  }
}
