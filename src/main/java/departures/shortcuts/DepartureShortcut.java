/*
 * Shortcut action that sends one analytics event, built from constant category, action and label
 * strings, to the AnalyticsTracker each time it runs.
 */
package departures.shortcuts;

import app.analytics6.AnalyticsTracker;

import app.analytics.event.AnalyticsEvent;

/**
 * Tracks the use of a recent rail departure board shortcut.
 */

public class DepartureShortcut implements DepartureShortcutAction {

    private AnalyticsTracker analytics;

    public DepartureShortcut(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void run() {
        // A new event object is built on every run, so each run tracks its own event.
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Rail Departures Board")
                .action("Tap on a recent Rail Live Times Departure Board")
                .label("Quick access to recently viewed rail departure boards").build();
        analytics.trackEvent(event);
    }
}
