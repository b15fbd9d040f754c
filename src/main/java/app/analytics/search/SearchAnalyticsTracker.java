package app.analytics.search;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;

/**
 * Analytics tracking for the station search
 */
public class SearchAnalyticsTracker implements SearchAnalyticsView {

    private AnalyticsTracker tracker;

    public SearchAnalyticsTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Reports a screen view rather than an event, so it is not given a category or action.
     */
    @Override
    public void trackDeparturesBoards() {
        tracker.trackScreen(ScreenViewEvent.builder()
                .screenName("departures_search_departures_boards")
                .build());
    }

    /**
     * Category, action and description are fixed strings. Changing them splits this metric in
     * reporting.
     */
    @Override
    public void trackRecentSearchTap() {
        tracker.trackEvent(AnalyticsEvent.builder()
                .category("Search")
                .action("Tap on a recent Station Searches in search drop down")
                .description("Quick access to recently searched stations in the drop down menu of the station search field")
                .build());
    }
}
