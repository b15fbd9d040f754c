/*
 * Turns the two tap callbacks into AnalyticsEvent objects and hands them to the injected
 * AnalyticsTracker. Both events share one category and differ only in their action string, which
 * is what lets a report tell a name-icon tap apart from an address tap.
 */
package analytics.quickplan;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;

public class QuickPlanTrackerImpl implements QuickPlanTracker {

    private final AnalyticsTracker analyticsTracker;

    public QuickPlanTrackerImpl(final AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void trackNameIconTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
            .category("Quick Plan - Favourite Places")
            .action("quick_plan_favourite_places_enter_name_icon")
            .build();
        // Each call sends exactly one event, so repeated taps produce repeated events; nothing
        // here deduplicates them.
        analyticsTracker.trackEvent(event);
    }

    @Override
    public void trackAddressTapped() {
        AnalyticsEvent event = AnalyticsEvent.builder()
            .category("Quick Plan - Favourite Places")
            .action("quick_plan_favourite_places_enter_address")
            .build();
        analyticsTracker.trackEvent(event);
    }
}
