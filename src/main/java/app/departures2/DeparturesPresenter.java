/*
 * Declares the departures presenter contract: two ways of polling departures, location search,
 * nearby-station lookup, and cancel from Cancelable.
 */
package app.departures2;

import api.Cancelable;

public interface DeparturesPresenter extends Cancelable {
    void pollDeparturesForLocation(String crs, String tiploc, String date);

    void searchLocations(String query, String... types);

    void pollDepartures(String crs, String tiploc, String date);

    void loadNearbyStations(String latitude, double longitude, double limit);
}
