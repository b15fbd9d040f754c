/*
 * Contract for a location search screen. Results, place details and errors come in; the screen
 * returns a picked or current location, reports its filter, type and origin settings, and can
 * close itself. LocationSearchActivity implements it.
 */
package app.ui;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;

public interface LocationSearchView {

    void onResults(FirstGroupLocationResult result);

    void onPlaceDetails(PlaceDetails details);

    void showError(Throwable throwable);

    void requestLocation();

    boolean isLocationEnabled();

    void onLocationPicked(FirstGroupLocation location);

    void setSearchText(String text);

    void scheduleCurrentLocation();

    void setScreenTitle(String title);

    void closeScreen();

    void returnLocation(FirstGroupLocation location);

    void returnCurrentLocation();

    boolean isFilterGroupStations();

    int getSearchTypeCode();

    boolean isFromTelriLio();
}
