/*
 * Tracking contract with two no-argument event methods for bus stop screens.
 */
package app.bus.tracking;

public interface BusStopTracker {

    void trackDepartureBoardExit();

    void trackFavouriteBusStop();
}
