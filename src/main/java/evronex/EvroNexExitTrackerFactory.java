/*
 * Factory that builds a new EvroNexExitTracker on every get() call. It takes the analytics client
 * and the Context from two providers and does no caching or null checks. Any sharing of instances
 * depends on the providers it was given.
 */
package evronex;

import android.content.Context;

import app.feedback.ApptentiveClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EvroNexExitTrackerFactory implements Factory<EvroNexExitTracker> {
  private final Provider<ApptentiveClient> analyticsProvider;

  private final Provider<Context> contextProvider;

  public EvroNexExitTrackerFactory(Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public EvroNexExitTracker get() {
    return provideTracker(analyticsProvider, contextProvider);
  }

  public static EvroNexExitTrackerFactory create(
      Provider<ApptentiveClient> analyticsProvider, Provider<Context> contextProvider) {
    return new EvroNexExitTrackerFactory(analyticsProvider, contextProvider);
  }

  public static EvroNexExitTracker provideTracker(
      Provider<ApptentiveClient> analyticsProvider, Provider<Context> contextProvider) {
    // The analytics provider is resolved before the context provider, following Java's
    // left-to-right argument evaluation.
    return new EvroNexExitTracker(analyticsProvider.get(), contextProvider.get());
  }
}
