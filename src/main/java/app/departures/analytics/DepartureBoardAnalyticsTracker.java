/*
 * Records user interactions with the rail arrivals and departures boards by building analytics
 * payloads and handing each one to an injected AnalyticsTracker. Button taps become AnalyticsEvent
 * objects with a category, action and label. Board displays become ScreenViewEvent objects
 * identified only by a screen name. Every method builds a fresh event per call and sends it
 * straight away, so the class keeps no state apart from the tracker it forwards to.
 */
package app.departures.analytics;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;

public class DepartureBoardAnalyticsTracker implements DepartureBoardAnalytics {

    /**
     * Set once by the constructor and used by every tracking method; a null tracker would only
     * fail, with a NullPointerException, when the first event is sent.
     */
    private AnalyticsTracker analyticsTracker;

    public DepartureBoardAnalyticsTracker(AnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
    }

    @Override
    public void trackShowAllServices() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Rail Departures Board")
                .action("Show all services from this station")
                .label("Button to show all rail services for a rail station when users are in a screen with filtered rail services")
                .build();

        analyticsTracker.trackEvent(event);
    }

    @Override
    public void trackFilteredArrivalsBoard() {
        // Filtered and unfiltered boards use distinct screen names, so views of a board narrowed
        // to one service are counted apart from views of the full arrivals or departures board.
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("rail_arrivals_board_filtered_service")
                .build();

        analyticsTracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void trackFilteredDeparturesBoard() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("rail_departures_board_filtered_service")
                .build();

        analyticsTracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void trackFavouriteStation() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Saved Stops & Stations")
                .action("Favourite rail station")
                .label("Button to favourite a rail station departures board")
                .build();

        analyticsTracker.trackEvent(event);
    }

    @Override
    public void trackFilterByStation() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Rail Departures Board")
                .action("Filter by station")
                .label("Button to filter arrivals/departures by calling points")
                .build();

        analyticsTracker.trackEvent(event);
    }

    @Override
    public void trackDeparturesBoard() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("rail_departures_board")
                .build();

        analyticsTracker.trackScreenView(screenViewEvent);
    }

    @Override
    public void trackArrivalsBoard() {
        ScreenViewEvent screenViewEvent = ScreenViewEvent.builder()
                .screenName("rail_arrivals_board")
                .build();

        analyticsTracker.trackScreenView(screenViewEvent);
    }
}
