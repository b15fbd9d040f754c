package app.departures.analytics;

import app.injection.DaggerFactory;

import app.injection.provider.DaggerProvider;

import app.analytics.AnalyticsTracker;

/**
 * Builds a new tracker on every get. The AnalyticsTracker is fetched from the provider at that
 * moment, not when the factory is made.
 */
public final class DepartureBoardAnalyticsTrackerFactory implements DaggerFactory<DepartureBoardAnalyticsTracker> {
  private final DaggerProvider<AnalyticsTracker> analyticsProvider;

  public DepartureBoardAnalyticsTrackerFactory(DaggerProvider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DepartureBoardAnalyticsTracker get() {
    return newInstance(analyticsProvider);
  }

  public static DepartureBoardAnalyticsTrackerFactory create(DaggerProvider<AnalyticsTracker> analyticsProvider) {
    return new DepartureBoardAnalyticsTrackerFactory(analyticsProvider);
  }

  public static DepartureBoardAnalyticsTracker newInstance(DaggerProvider<AnalyticsTracker> analyticsProvider) {
    // Whatever the provider returns is passed straight to the constructor, with no null check
    // here.
    return new DepartureBoardAnalyticsTracker(analyticsProvider.get());
  }
}
