package app.analytics4;

import android.content.Context;

import factory.DaggerFactory;
import app.feedback.ApptentiveClient;
import provider.DaggerProvider;

/**
 * Builds an AnalyticsJourneyExitTracker from two providers. Each get call creates a new tracker.
 */
public final class JourneyExitTrackerFactory implements DaggerFactory<AnalyticsJourneyExitTracker> {
  private final DaggerProvider<ApptentiveClient> analyticsProvider;

  private final DaggerProvider<Context> contextProvider;

  public JourneyExitTrackerFactory(
      DaggerProvider<ApptentiveClient> analyticsProvider,
      DaggerProvider<Context> contextProvider) {

    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  public static JourneyExitTrackerFactory create(
      DaggerProvider<ApptentiveClient> analyticsProvider,
      DaggerProvider<Context> contextProvider) {
    return new JourneyExitTrackerFactory(analyticsProvider, contextProvider);
  }

  /**
   * Asks each provider for its value at call time, so the providers decide whether instances are
   * shared.
   */
  public static AnalyticsJourneyExitTracker provideInstance(
      DaggerProvider<ApptentiveClient> analyticsProvider,
      DaggerProvider<Context> contextProvider) {
    return new AnalyticsJourneyExitTracker(analyticsProvider.get(), contextProvider.get());
  }

  @Override
  public AnalyticsJourneyExitTracker get() {
    return provideInstance(analyticsProvider, contextProvider);
  }
}
