/*
 * Dagger factory that builds a new InfotainmentTracker on every get(), taking the AnalyticsTracker
 * from the stored provider at that moment. Nothing is cached in this class.
 */
package app.infotainment;

import app.analytics6.AnalyticsTracker;

public final class InfotainmentTrackerFactory implements dagger.internal.Factory<InfotainmentTracker> {
  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

  public InfotainmentTrackerFactory(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static InfotainmentTrackerFactory create(javax.inject.Provider<AnalyticsTracker> trackerProvider
  ) {
    return new InfotainmentTrackerFactory(trackerProvider);
  }

  public static InfotainmentTracker provideInstance(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    // The provider is resolved on every call, so whether trackers share one AnalyticsTracker
    // depends on that provider's scope.
    return new InfotainmentTracker(trackerProvider.get());
  }

  @Override
  public InfotainmentTracker get() {
    return provideInstance(trackerProvider);
  }
}
