package journey.tracking;

import analytics.AnalyticsTracker;

import d10.d_2;

import app.analytics5.EventLogger;

import f20.a_2;

public final class JourneyPlannerTrackerFactory implements d_2<JourneyPlannerTrackerImpl> {
  private final a_2<AnalyticsTracker> analyticsProvider;

  private final a_2<EventLogger> eventLoggerProvider;

  public JourneyPlannerTrackerFactory(
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<EventLogger> eventLoggerProvider) {

    this.analyticsProvider = analyticsProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public JourneyPlannerTrackerImpl get() {
    // Same construction path as the static provideInstance.
    return provideInstance(analyticsProvider, eventLoggerProvider);
  }

  public static JourneyPlannerTrackerFactory create(
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<EventLogger> eventLoggerProvider) {

    // Stores the providers; nothing is resolved until get() is called.
    return new JourneyPlannerTrackerFactory(analyticsProvider, eventLoggerProvider);
  }

  public static JourneyPlannerTrackerImpl provideInstance(
      a_2<AnalyticsTracker> analyticsProvider,
      a_2<EventLogger> eventLoggerProvider) {

    // Resolves both providers on every call, so each get() yields a new tracker.
    return new JourneyPlannerTrackerImpl(analyticsProvider.get(), eventLoggerProvider.get());
  }
}
