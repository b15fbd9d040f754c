/*
 * Static helpers that assign a PlanFragment's fields directly, which needs those fields to be
 * visible within this package. Each method sets one field: injectPresenter sets
 * dashboardAnalytics, injectNavigator sets parentController and injectRouter sets planViewModel.
 */
package app.plan;

import app.analytics2.PlanAnalyticsEvents;
import app.dashboard3.JourneyPlannerView;

public final class FieldInjector {
    public static void injectPresenter(PlanFragment planFragment, PlanAnalyticsEvents planAnalyticsEvents) {
        planFragment.dashboardAnalytics = planAnalyticsEvents;
    }

    public static void injectNavigator(PlanFragment planFragment, JourneyPlannerView journeyPlannerView) {
        planFragment.parentController = journeyPlannerView;
    }

    public static void injectRouter(PlanFragment planFragment, PlanViewModel planViewModel) {
        planFragment.planViewModel = planViewModel;
    }
}
