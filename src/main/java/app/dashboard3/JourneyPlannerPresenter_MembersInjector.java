/*
 * Sets the analytics field of a JourneyDashboardFragment to a supplied AnalyticsImpl tracker.
 */
package app.dashboard3;

import app.analytics.AnalyticsImpl;

public final class JourneyPlannerPresenter_MembersInjector {
  public static void injectTracker(JourneyDashboardFragment instance,
      AnalyticsImpl tracker) {
    instance.analytics = tracker;
  }
}
