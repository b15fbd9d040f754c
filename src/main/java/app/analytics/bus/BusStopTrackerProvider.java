/*
 * Dagger factory for BusStopTrackerImpl. Every get() builds a new instance and fetches the
 * AnalyticsTracker from the held provider at that moment, not when the factory is created.
 */
package app.analytics.bus;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;

public final class BusStopTrackerProvider implements Factory<BusStopTrackerImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public BusStopTrackerProvider(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static BusStopTrackerProvider create(Provider<AnalyticsTracker> trackerProvider) {
    return new BusStopTrackerProvider(trackerProvider);
  }

  /**
   * Static form of get() that can be called without a factory instance; it calls
   * trackerProvider.get() once for each tracker it builds.
   */
  public static BusStopTrackerImpl provideInstance(Provider<AnalyticsTracker> trackerProvider) {
    return new BusStopTrackerImpl(trackerProvider.get());
  }

  @Override
  public BusStopTrackerImpl get() {
    return provideInstance(trackerProvider);
  }
}
