/*
 * Dagger factory for JourneyTipHandlerImpl. It keeps a tracker provider and builds a new handler
 * on every get call, so instances are not cached here.
 */
package journey.planning;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

public final class JourneyTipHandlerImpl_Factory implements Factory<JourneyTipHandlerImpl> {
  private final Provider<AnalyticsTracker> provider;

  public JourneyTipHandlerImpl_Factory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static JourneyTipHandlerImpl_Factory create(Provider<AnalyticsTracker> provider) {
    return new JourneyTipHandlerImpl_Factory(provider);
  }

  public static JourneyTipHandlerImpl newInstance(Provider<AnalyticsTracker> provider) {
    // The provider is read at construction time, so each handler holds whatever tracker the
    // provider returns for that call.
    return new JourneyTipHandlerImpl(provider.get());
  }

  @Override
  public JourneyTipHandlerImpl get() {
    return newInstance(provider);
  }
}
