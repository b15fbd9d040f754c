/*
 * Supplies JalleRioTracker instances to dependency injection in three ways: a static create
 * wrapper, a static provideInstance used by get(), and get() itself.
 */
package app.jallerio;

import app.analytics6.AnalyticsTracker;

/**
 * Builds a fresh JalleRioTracker per get(), resolving the provider each time.
 */
public final class JalleRioTrackerFactory implements dagger.internal.Factory<JalleRioTracker> {
  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

  public JalleRioTrackerFactory(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static JalleRioTrackerFactory create(javax.inject.Provider<AnalyticsTracker> trackerProvider
  ) {
    return new JalleRioTrackerFactory(trackerProvider);
  }

  public static JalleRioTracker provideInstance(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    // Whatever the provider returns, including null, is passed unchecked to the tracker
    // constructor.
    return new JalleRioTracker(trackerProvider.get());
  }

  @Override
  public JalleRioTracker get() {
    return provideInstance(trackerProvider);
  }
}
