package app.dashboard3;

import tracking.AnalyticsManager;

public final class JourneyPlannerPresenter_MembersInjector {
  /**
   * Writes the tracker into the fragment's analytics field, so that field must stay
   * package-visible.
   */
  public static void injectTracker(JourneyDashboardFragment instance,
      AnalyticsManager tracker) {
    instance.analytics = tracker;
  }
}
