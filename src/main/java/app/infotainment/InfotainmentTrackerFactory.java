package app.infotainment;

import app.analytics.AnalyticsTracker;

/**
 * Builds a new InfotainmentTracker on every get(), with the tracker resolved each time.
 */
public final class InfotainmentTrackerFactory implements d10.d_2<InfotainmentTracker> {
  private final f20.a_2<AnalyticsTracker> trackerProvider;

  public InfotainmentTrackerFactory(f20.a_2<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static InfotainmentTrackerFactory create(f20.a_2<AnalyticsTracker> trackerProvider
  ) {
    return new InfotainmentTrackerFactory(trackerProvider);
  }

  public static InfotainmentTracker provideInstance(f20.a_2<AnalyticsTracker> trackerProvider) {
    return new InfotainmentTracker(trackerProvider.get());
  }

  @Override
  public InfotainmentTracker get() {
    return provideInstance(trackerProvider);
  }
}
