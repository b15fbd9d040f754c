/*
 * Declares the calls a dashboard screen receives: location and search events, loaded stop, station
 * and notification data, and taps on favourites, offers, alerts and saved places.
 * DashboardFragment implements it, turning each call into a presenter update, an analytics event
 * or the launch of another activity with a request code.
 */
package app.dashboard;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.persistence.FavouriteBusRoute;
import com.selridex.app.persistence.SavedPlace;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.NotificationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationsResult;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;
import com.google.android.gms.maps.model.LatLng;

public interface DashboardView
{
    /**
     * In DashboardFragment, false stops each location fix from recentring the nearby stops until
     * it is set true again.
     */
    void setAutoLocate(final boolean autoLocate);

    void onSavedPlaceSelected(final SavedPlace place);

    void setJourneyLocations(final FirstGroupLocation origin,
                             final FirstGroupLocation destination);

    void onLocationError(final Throwable throwable);

    void openSearchPlaces();

    /**
     * This behaves as if navigating forward to a search page.
     */
    void searchSavedPlace(final SavedPlace savedPlace);

    /**
     * In DashboardFragment, true opens the first stored saved place for editing, so the list must
     * not be empty; false starts a new place.
     */
    void openSavedPlaces(final boolean isUnionFlag);

    void reorderSavedPlaces();

    void resetSearch();

    void onNotificationsLoaded(final NotificationsResult result);

    void navigateToPlace(final String placeName,
                         final LatLng latLng);

    void updateMapLocation(final LatLng latLng);

    void showTrainStations(final TrainStationsResult result);

    void onGetBusStopsFailed(final Throwable throwable);

    void openOffer(final Offer offer);

    void openTravelAlert(final TravelAlert travelAlert);

    void clearRecentSearches();

    void openFavourite(final Favourite favourite);

    void onBusStopsLoaded(final BusStopsResult result);

    /**
     * Opens FavouriteStopDialogFragment for the given favourite.
     */
    void showFavouriteOptions(final Favourite favourite);

    void showFavouriteHint();

    void onGetTrainStationsFailed(final Throwable throwable);

    void reorderSavedStops();

    /**
     * In DashboardFragment, the id and coordinates go to the area disruption view, the same call
     * used for a bus favourite.
     */
    void selectLocation(final String id,
                        final LatLng latLng);

    void openBusRoute(final FavouriteBusRoute favouriteBusRoute);
}
