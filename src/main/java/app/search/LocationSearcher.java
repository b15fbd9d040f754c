/*
 * Contract for cancelable location lookups: free-text and place searches, place details, and start
 * or end location lists narrowed by type.
 */
package app.search;

import api.Cancelable;

public interface LocationSearcher extends Cancelable {
    void searchLocations(String terms, boolean fromCurrentLocation);
    void showPlaceDetails(String id);
    void searchPlace(String term);
    void showStartLocations(String startLocationCode, String... validLocationTypes);
    void showEndLocations(String endLocation, String... validLocationTypes);
}
