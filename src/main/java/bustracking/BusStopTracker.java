package bustracking;

import analytics.FavouriteAnalytics;

/**
 * Analytics of the bus stop board (garridor.GarriDorFragment).
 */
public interface BusStopTracker extends FavouriteAnalytics {
    void trackScreenOpened(boolean forLine);

    /** forTime: a chosen time rather than live departures. */
    void trackRealTimeRequest(boolean forTime);

    void trackFavouriteToggled();

    void trackRouteMapOpened();
}
