/*
 * Builds AnalyticsJourneyExitTracker instances for Dagger from two providers, one for the client
 * and one for the context. get() hands off to the static provideInstance, which resolves both
 * providers at call time, so each get() produces a new tracker instead of reusing one.
 */
package app.analytics4;

import android.content.Context;

import dagger.internal.Factory;
import app.feedback.ApptentiveClient;
import javax.inject.Provider;

public final class JourneyExitTrackerFactory implements Factory<AnalyticsJourneyExitTracker> {
  private final Provider<ApptentiveClient> analyticsProvider;

  private final Provider<Context> contextProvider;

  public JourneyExitTrackerFactory(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {

    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  public static JourneyExitTrackerFactory create(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    return new JourneyExitTrackerFactory(analyticsProvider, contextProvider);
  }

  public static AnalyticsJourneyExitTracker provideInstance(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    // Both providers are asked for values on every call, and the tracker keeps whatever they
    // return.
    return new AnalyticsJourneyExitTracker(analyticsProvider.get(), contextProvider.get());
  }

  @Override
  public AnalyticsJourneyExitTracker get() {
    return provideInstance(analyticsProvider, contextProvider);
  }
}
