/*
 * Dagger factory for TicketDetailsNavigatorImpl. It builds a new navigator on every get call and
 * takes the tracker from the stored provider each time.
 */
package tickets.rail.ticketdetails;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

public final class TicketDetailsNavigatorImpl_Factory implements Factory<TicketDetailsNavigatorImpl> {
  private final Provider<AnalyticsTracker> provider;

  public TicketDetailsNavigatorImpl_Factory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static TicketDetailsNavigatorImpl_Factory create(Provider<AnalyticsTracker> provider) {
    return new TicketDetailsNavigatorImpl_Factory(provider);
  }

  public static TicketDetailsNavigatorImpl newInstance(Provider<AnalyticsTracker> provider) {
    // The provider is read at this point, once for each navigator created.
    return new TicketDetailsNavigatorImpl(provider.get());
  }

  @Override
  public TicketDetailsNavigatorImpl get() {
    return newInstance(provider);
  }
}
