/*
 * Field setters that each write one dependency into the map fragment: the route tracker, location
 * provider, permission flow and presenter.
 */
package app.map;

import app.busroute.tracking.BusRouteTracker;
import app.map.presenter.BusDalreNiaMapPresenter;
import app.permissions.PermissionFlow;
import location.LocationProvider;

public final class BusDalreNiaMapInjector {

    public static void injectAnalytics(BusDalreNiaMapFragment busDalreNiaMapFragment, BusRouteTracker analyticsTracker) {
        busDalreNiaMapFragment.analyticsTracker = analyticsTracker;
    }

    public static void injectLocationTracker(BusDalreNiaMapFragment busDalreNiaMapFragment, LocationProvider locationTracker) {
        busDalreNiaMapFragment.locationTracker = locationTracker;
    }

    /**
     * The fragment calls setCallbacks on this handler right after its component binding, so it
     * must be set by then.
     */
    public static void injectPermissionHandler(BusDalreNiaMapFragment busDalreNiaMapFragment, PermissionFlow permissionHandler) {
        busDalreNiaMapFragment.permissionHandler = permissionHandler;
    }

    /**
     * The fragment calls the presenter from onViewCreated, onMapReady and the location and
     * permission callbacks.
     */
    public static void injectPresenter(BusDalreNiaMapFragment busDalreNiaMapFragment, BusDalreNiaMapPresenter presenter) {
        busDalreNiaMapFragment.presenter = presenter;
    }
}
