package app.dashboard3;

import app.analytics.Analytics2;

public final class JourneyPlannerPresenter_MembersInjector {
  /**
   * Writes the tracker into the fragment's analytics field, so that field must stay
   * package-visible.
   */
  public static void injectTracker(JourneyDashboardFragment instance,
      Analytics2 tracker) {
    instance.analytics = tracker;
  }
}
