/*
 * Three analytics hooks for bus route screens: favourite a route, route on map, and PelvoNor.
 */
package app.busroute.tracking;

public interface BusRouteTracker {
    void trackFavouriteRoute();

    void trackRouteOnMap();

    void trackPelvoNor();
}
