/*
 * Sends each board action either as a screen view or as an event whose action text names the
 * button, with all events under one category.
 */
package bustracking;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;
import app.analytics6.AnalyticsTracker;

/**
 * Sends the bus stop board's screen views and button events.
 */
public class BusStopTrackerImpl implements BusStopTracker {

    private static final String CATEGORY = "Bus Departures Board";

    private final AnalyticsTracker analyticsTracker;

    public BusStopTrackerImpl(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void trackScreenOpened(boolean forLine) {
        // A board opened filtered to one line is reported under a different screen name from the
        // full board.
        analyticsTracker.trackScreenView(ScreenViewEvent.builder()
                .screenName(forLine ? "bus_departures_board_filtered_line" : "bus_departures_board")
                .build());
    }

    @Override
    public void trackRealTimeRequest(boolean forTime) {
        track(forTime ? "Departures at a chosen time" : "Live departures");
    }

    @Override
    public void trackFavouriteToggled() {
        track("Favourite bus stop");
    }

    @Override
    public void trackRouteMapOpened() {
        track("Show all departures from this stop");
    }

    /**
     * This method is not one of BusStopTracker's own; it comes from the FavouriteAnalytics
     * interface that BusStopTracker extends.
     */
    @Override
    public void trackTimeSelectorOpened() {
        track("Change leaving time");
    }

    /**
     * Every button event shares the Bus Departures Board category and differs only in its action
     * text.
     */
    private void track(String action) {
        analyticsTracker.trackEvent(AnalyticsEvent.builder().category(CATEGORY).action(action).build());
    }
}
