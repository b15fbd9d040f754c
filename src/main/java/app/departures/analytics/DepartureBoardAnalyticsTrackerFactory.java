/*
 * Dagger factory that builds DepartureBoardAnalyticsTracker instances from a provider of
 * AnalyticsTracker.
 */
package app.departures.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class DepartureBoardAnalyticsTrackerFactory implements Factory<DepartureBoardAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public DepartureBoardAnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DepartureBoardAnalyticsTracker get() {
    // Each call asks the provider for a tracker and wraps it in a new instance, so nothing is
    // cached here; any scoping comes from the provider.
    return newInstance(analyticsProvider);
  }

  public static DepartureBoardAnalyticsTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new DepartureBoardAnalyticsTrackerFactory(analyticsProvider);
  }

  public static DepartureBoardAnalyticsTracker newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    return new DepartureBoardAnalyticsTracker(analyticsProvider.get());
  }
}
