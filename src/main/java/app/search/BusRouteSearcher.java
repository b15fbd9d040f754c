/*
 * Contract for a cancelable bus route search by text, optionally near the current location.
 */
package app.search;

import api.Cancelable;

public interface BusRouteSearcher extends Cancelable {
    void searchBusRoutes(String starting_location, boolean fromCurrentLocation);
}
