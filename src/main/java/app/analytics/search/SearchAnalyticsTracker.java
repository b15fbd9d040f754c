package app.analytics.search;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;
import tracking.ScreenViewTracker;

/**
 * Analytics tracking for the station search
 */
public class SearchAnalyticsTracker implements SearchAnalyticsView, ScreenViewTracker {

    private AnalyticsTracker tracker;

    public SearchAnalyticsTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Reports a screen view rather than an event, so it is not given a category or action.
     */
    @Override
    public void trackScreen() {
        tracker.trackScreen(ScreenViewEvent.builder()
                .screenName("departures_search_departures_boards")
                .build());
    }

    /**
     * The screen view is sent by trackScreen, when the board is created and each time it is shown
     * again, so analytics becoming ready adds nothing.
     */
    @Override
    public void onReady() {
    }

    /**
     * Category, action and label are fixed strings. Changing them splits this metric in
     * reporting.
     */
    @Override
    public void trackRecentSearchTap() {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Search")
                .action("Tap on a recent Station Searches in search drop down")
                .label("Quick access to recently searched stations in the drop down menu of the station search field")
                .build());
    }
}
