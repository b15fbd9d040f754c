/*
 * Sends analytics only, through the tracker given at construction: one screen view for each
 * onScreenOpened call and one event for each onRegionChosen call.
 */
package regionsnavigator;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

/**
 * Reports the region screen's opening and the region the user moved on with.
 */
public class RegionNavigator {

    private final AnalyticsTracker tracker;

    public RegionNavigator(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void onScreenOpened() {
        tracker.trackScreenView(ScreenViewEvent.builder().setScreenName("select_region").build());
    }

    public void onRegionChosen(String regionName) {
        // The region name becomes the event label, so the events are split by region. Category and
        // action stay fixed.
        tracker.trackEvent(AnalyticsEvent.builder()
                .setCategory("Region")
                .setAction("Region chosen")
                .setLabel(regionName)
                .build());
    }
}
