/*
 * Turns bus stop screen actions into analytics records. Each method builds one AnalyticsEvent or
 * ScreenViewEvent from fixed text and passes it straight to the AnalyticsTracker given to the
 * constructor. Nothing is stored between calls, so the methods can be called in any order and any
 * number of times.
 */
package app.analytics.bus;

import app.analytics6.AnalyticsTracker;
import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

public class BusStopTrackerImpl implements BusStopTracker {

    /**
     * Set once by the constructor and used by every tracking method; it is not final, but nothing
     * in this class reassigns it.
     */
    private AnalyticsTracker analytics;

    public BusStopTrackerImpl(AnalyticsTracker analyticsTracker) {
        this.analytics = analyticsTracker;
    }

    @Override
    public void trackFavouriteStop() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Saved Stops & Stations")
                .action("Favourite bus stop")
                .label("Button to favourite a bus stop departures board")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackDeparturesBoard(boolean forAllBus) {
        // forAllBus true logs the screen as bus_departures_board, and false logs it as
        // bus_departures_board_filtered_service, so the full and filtered boards share one method.
        ScreenViewEvent screenEvent = ScreenViewEvent.builder()
                .screenName(forAllBus ? "bus_departures_board" : "bus_departures_board_filtered_service")
                .build();
        analytics.trackScreen(screenEvent);
    }

    @Override
    public void trackTimeSelection(boolean edit) {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Bus Departures Board")
                .action(edit ? "Leave at" : "Now")
                .label(edit
                        ? "Button to select leave at time and date (Track only when time and date is applied to journey search)"
                        : "Button to select Now time and date")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackShowAllServices() {
        AnalyticsEvent event = AnalyticsEvent.builder()
                .category("Bus Departures Board")
                .action("Show all services from this stop")
                .label("Button to show all bus services for a bus stop when users are in a screen with filtered bus services")
                .build();
        analytics.trackEvent(event);
    }

    @Override
    public void onReady() {
        // DO NOTHING
    }
}
