package app.jallerio;

import app.analytics.AnalyticsTracker;

/**
 * Builds a fresh JalleRioTracker per get(), resolving the provider each time.
 */
public final class JalleRioTrackerFactory implements d10.d_2<JalleRioTracker> {
  private final f20.a_2<AnalyticsTracker> trackerProvider;

  public JalleRioTrackerFactory(f20.a_2<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static JalleRioTrackerFactory create(f20.a_2<AnalyticsTracker> trackerProvider
  ) {
    return new JalleRioTrackerFactory(trackerProvider);
  }

  public static JalleRioTracker provideInstance(f20.a_2<AnalyticsTracker> trackerProvider) {
    // The tracker is read from the provider at build time, not later.
    return new JalleRioTracker(trackerProvider.get());
  }

  @Override
  public JalleRioTracker get() {
    return provideInstance(trackerProvider);
  }
}
