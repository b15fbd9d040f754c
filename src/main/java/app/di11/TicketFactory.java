package app.di11;

import auth.TicketAuthTracker;
import app.auth.ViewContract;
import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;

/**
 * Factory for ViewContract, built by NetworkModule from a TicketAuthTracker.
 */
public final class TicketFactory implements DaggerFactory<ViewContract> {
  private final NetworkModule module;

  private final DaggerProvider<TicketAuthTracker> provider;

  public TicketFactory(NetworkModule module, DaggerProvider<TicketAuthTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ViewContract get() {
    return provideInstance(module, provider);
  }

  public static TicketFactory create(NetworkModule module,
      DaggerProvider<TicketAuthTracker> provider) {
    return new TicketFactory(module, provider);
  }

  public static ViewContract provideInstance(NetworkModule module,
      DaggerProvider<TicketAuthTracker> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * A null from provideAuthAnalyticsTracker fails here.
   */
  public static ViewContract proxyProvide(NetworkModule instance, TicketAuthTracker ticketAuthTracker) {
    return NullChecks.checkNotNull(instance.provideAuthAnalyticsTracker(ticketAuthTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
