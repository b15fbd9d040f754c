/*
 * Turns the outcome of a location permission request into one analytics event, with category
 * Permissions and a label of Granted or Denied taken from the flag, and passes it to the injected
 * tracker's trackEvent.
 */
package app.tracking;

import app.analytics.event.AnalyticsEvent;
import app.analytics6.AnalyticsTracker;

/**
 * Reports the user's answer to a permission request.
 */
public class PermissionTracker {

    private final AnalyticsTracker tracker;

    public PermissionTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void onLocationPermissionResult(boolean granted) {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Permissions")
                .action("Location permission")
                .label(granted ? "Granted" : "Denied")
                .build());
    }
}
