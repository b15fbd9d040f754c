/*
 * Holds only the tracker given at construction. Each trackRegionSaved call sends the same event,
 * with a fixed category, action and label.
 */
package regionsanalytics;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;

/**
 * Reports that a region choice was saved.
 */
public class RegionAnalytics {

    private final AnalyticsTracker tracker;

    public RegionAnalytics(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void trackRegionSaved() {
        tracker.trackEvent(AnalyticsEvent.builder()
                .setCategory("Region")
                .setAction("Region saved")
                .setLabel("Select region screen")
                .build());
    }
}
