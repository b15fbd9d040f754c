/*
 * View contract for a dashboard with train stations, bus stops, offers, travel alerts, a map, a
 * search entry and favourites. It also declares the lifecycle calls onDestroy, onLowMemory,
 * onPause, onResume and onSaveInstanceState alongside those of ViewLifecycle.
 */
package app.dashboard2;

import android.location.Location;
import android.os.Bundle;

import androidx.annotation.StringRes;

import app.navigation2.ViewLifecycle;
import com.selridex.main.tabs.plan.dashboard.net.models.BusStopData;
import com.selridex.main.tabs.plan.dashboard.net.models.Offer;
import com.selridex.main.tabs.plan.dashboard.net.models.TrainStationData;
import com.selridex.main.tabs.plan.dashboard.net.models.TravelAlert;

import java.util.List;

public interface DashboardView extends ViewLifecycle {
    /**
     * Takes a string resource id rather than text, so callers pass an R.string value.
     */
    void showTitle(@StringRes int title);

    void showTrainStations(List<TrainStationData> trainStations);

    void showBusStops(List<BusStopData> busStopData);

    void showError(String errorTitle);

    void showLoadingIndicator();

    void showOffers(List<Offer> offers);

    void retryLoad();

    void hideLoading();

    // Location
    boolean hasLocationPermission();

    // Common view functions
    void setRefreshing(boolean refreshing);

    // Map view functions
    void centreMap(double lat, double lng, boolean isSavedStation);

    void showUserLocation(Location currentLocation, boolean isCurrentLocationSelection);

    void showSearch();

    // Travel Alerts
    void showTravelAlert(TravelAlert snackbarTimeActiveTravelAlert);

    void showEmptyState();

    void setFavouritesVisible(boolean isEmpty);

    // Life cycle
    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    /**
     * Receives the host's outgoing state bundle, into which the view writes its own state.
     */
    void onSaveInstanceState(Bundle outState);
}
