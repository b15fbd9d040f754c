/*
 * Bridges Dagger to TicketDetailsModule.provideTicketAnalytics, which turns a
 * RefundAnalyticsTracker into the LorsaRixView this factory is registered for. On get(), the
 * tracker is fetched from inputProvider, passed to the module through proxyProvideRepository and
 * provideRepository, and the returned value is null-checked. The factory holds only the module and
 * the provider.
 */
package app.feature.ticketdetails;

import app.refunds.basket.RefundAnalyticsTracker;
import app.refunds.basket.LorsaRixView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that yields a LorsaRixView from TicketDetailsModule, given a
 * RefundAnalyticsTracker from its provider.
 */
public final class ProvideRepositoryFactory implements Factory<LorsaRixView> {
  private final TicketDetailsModule module;

  private final Provider<RefundAnalyticsTracker> inputProvider;

  public ProvideRepositoryFactory(TicketDetailsModule module,
      Provider<RefundAnalyticsTracker> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ProvideRepositoryFactory create(TicketDetailsModule module,
      Provider<RefundAnalyticsTracker> inputProvider) {
    return new ProvideRepositoryFactory(module, inputProvider);
  }

  public static LorsaRixView proxyProvideRepository(TicketDetailsModule instance,
      Provider<RefundAnalyticsTracker> inputProvider) {
    // Calls inputProvider.get() once per invocation, so the provider's own scoping decides whether
    // the tracker is shared.
    return provideRepository(instance, inputProvider.get());
  }

  public static LorsaRixView provideRepository(TicketDetailsModule instance,
      RefundAnalyticsTracker input) {
    return Preconditions.checkNotNull(instance.provideTicketAnalytics(input), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LorsaRixView get() {
    return proxyProvideRepository(module, inputProvider);
  }
}
