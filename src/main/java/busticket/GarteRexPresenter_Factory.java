/*
 * Builds GarteRexPresenter instances by reading the EventLogger and AnalyticsTracker providers on
 * each call and passing both to the constructor.
 */
package busticket;

import app.analytics5.EventLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

/**
 * Builds a GarteRexPresenter from two providers.
 */
public final class GarteRexPresenter_Factory implements Factory<GarteRexPresenter> {
  private final Provider<EventLogger> appLauncherProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  public GarteRexPresenter_Factory(Provider<EventLogger> appLauncherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.appLauncherProvider = appLauncherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static GarteRexPresenter_Factory create(
      Provider<EventLogger> appLauncherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new GarteRexPresenter_Factory(appLauncherProvider, analyticsProvider);
  }

  /**
   * Reads both providers in argument order: the logger first, then the tracker.
   */
  public static GarteRexPresenter newInstance(Provider<EventLogger> appLauncherProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    return new GarteRexPresenter(appLauncherProvider.get(), analyticsProvider.get());
  }

  /**
   * Creates a new presenter on every call; this factory caches nothing.
   */
  @Override
  public GarteRexPresenter get() {
    return newInstance(appLauncherProvider, analyticsProvider);
  }
}
