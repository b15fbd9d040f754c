package app.onboarding;

import app.analytics.AnalyticsTracker;

/**
 * Builds a new OnboardingTracker on every get(), with the tracker resolved each time.
 */
public final class OnboardingTrackerFactory implements d10.d_2<OnboardingTracker> {
  private final f20.a_2<AnalyticsTracker> trackerProvider;

  public OnboardingTrackerFactory(f20.a_2<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static OnboardingTrackerFactory create(f20.a_2<AnalyticsTracker> trackerProvider
  ) {
    return new OnboardingTrackerFactory(trackerProvider);
  }

  public static OnboardingTracker provideInstance(f20.a_2<AnalyticsTracker> trackerProvider) {
    return new OnboardingTracker(trackerProvider.get());
  }

  @Override
  public OnboardingTracker get() {
    return provideInstance(trackerProvider);
  }
}
