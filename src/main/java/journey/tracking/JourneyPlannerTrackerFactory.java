/*
 * Dagger factory that builds a JourneyPlannerTrackerImpl from an AnalyticsTracker provider and an
 * EventLogger provider. The instance method get() and the static provideInstance follow the same
 * path: they resolve both providers, then pass the values to the constructor with the analytics
 * tracker first.
 */
package journey.tracking;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import app.analytics5.EventLogger;

import javax.inject.Provider;

public final class JourneyPlannerTrackerFactory implements Factory<JourneyPlannerTrackerImpl> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public JourneyPlannerTrackerFactory(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider) {

    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public JourneyPlannerTrackerImpl get() {
    // Constructs a new tracker on every call.
    return provideInstance(analyticsProvider, eventLoggerProvider);
  }

  public static JourneyPlannerTrackerFactory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider) {

    // Only wraps the providers; they are first resolved when get() runs.
    return new JourneyPlannerTrackerFactory(analyticsProvider, eventLoggerProvider);
  }

  public static JourneyPlannerTrackerImpl provideInstance(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<EventLogger> eventLoggerProvider) {

    return new JourneyPlannerTrackerImpl(analyticsProvider.get(), eventLoggerProvider.get());
  }
}
