/*
 * Dagger factory for OnboardingTracker. get() delegates to provideInstance, which asks the
 * provider for an AnalyticsTracker and wraps it in a new tracker every time, so callers never
 * share an instance through this class.
 */
package app.onboarding;

import app.analytics6.AnalyticsTracker;

public final class OnboardingTrackerFactory implements dagger.internal.Factory<OnboardingTracker> {
  private final javax.inject.Provider<AnalyticsTracker> trackerProvider;

  public OnboardingTrackerFactory(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static OnboardingTrackerFactory create(javax.inject.Provider<AnalyticsTracker> trackerProvider
  ) {
    return new OnboardingTrackerFactory(trackerProvider);
  }

  public static OnboardingTracker provideInstance(javax.inject.Provider<AnalyticsTracker> trackerProvider) {
    return new OnboardingTracker(trackerProvider.get());
  }

  @Override
  public OnboardingTracker get() {
    return provideInstance(trackerProvider);
  }
}
