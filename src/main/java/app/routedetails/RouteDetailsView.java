/*
 * Contract for the route details screen: showing a route in the step list, summary and map,
 * enabling the location layer, and relaying host lifecycle events to the map.
 */
package app.routedetails;

import android.os.Bundle;

import app.navigation2.ViewLifecycle;

import com.selridex.app.model.route.Route;

public interface RouteDetailsView extends ViewLifecycle {

    void setRoute(Route route);

    void drawRoute(Route route, boolean drawMapDots);

    void displayRoute(Route route);

    void enableMyLocation();

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onResume();

    void onDestroy();

    void onLowMemory();

}
