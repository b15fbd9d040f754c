/*
 * Turns bus route user actions into analytics calls on one AnalyticsTracker passed in at
 * construction. Favouriting sends an AnalyticsEvent built with category, action and label, while
 * the map and PelvoNor hooks each send a ScreenViewEvent with a fixed screen name.
 */
package app.busroute.tracking;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.ScreenViewEvent;

import app.analytics6.AnalyticsTracker;

public class BusRouteTrackerImpl implements app.busroute.tracking.BusRouteTracker {

    private AnalyticsTracker analytics;

    public BusRouteTrackerImpl(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    @Override
    public void trackFavouriteRoute() {
        // Category, action and label strings are what reporting groups on, so changing them splits
        // existing data.
        AnalyticsEvent event = AnalyticsEvent.builder().category("Bus Route Details").action("Favourite a bus route").
                label("Button to favourite a bus route from the bus route details").build();
        analytics.trackEvent(event);
    }

    @Override
    public void trackRouteOnMap() {
        // Screen name strings must stay stable, because analytics reports key on them.
        ScreenViewEvent event = ScreenViewEvent.builder().screenName("bus_service_route_on_map").build();
        analytics.trackScreenView(event);
    }

    @Override
    public void trackPelvoNor() {
        ScreenViewEvent event = ScreenViewEvent.builder().screenName("bus_service_calling_points_on_line").build();
        analytics.trackScreenView(event);
    }
}
