/*
 * Dagger factory for PromoCodeNavigatorImpl. Each get call builds a new navigator and reads a
 * tracker from the stored provider at that moment.
 */
package tickets.rail.promo;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

public final class PromoCodeNavigatorImpl_Factory implements Factory<PromoCodeNavigatorImpl> {
  private final Provider<AnalyticsTracker> provider;

  public PromoCodeNavigatorImpl_Factory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static PromoCodeNavigatorImpl_Factory create(Provider<AnalyticsTracker> provider) {
    return new PromoCodeNavigatorImpl_Factory(provider);
  }

  public static PromoCodeNavigatorImpl newInstance(Provider<AnalyticsTracker> provider) {
    // The tracker is taken from the provider here, so every navigator built gets the provider's
    // current answer.
    return new PromoCodeNavigatorImpl(provider.get());
  }

  @Override
  public PromoCodeNavigatorImpl get() {
    return newInstance(provider);
  }
}
