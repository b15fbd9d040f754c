/*
 * Supplies bus route dependencies built around the BusPelvoNorRouteFragment given at construction.
 * It provides that fragment's activity, the fragment itself as a MapPointListener, a new
 * PelvoNorAdapter on each call, and pass-through bindings that retype their argument.
 */
package info.di;

import android.app.Activity;

import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import app.brilanex.BusPelvoNorFragment;
import app.brilanex.PelvoNorAdapter;
import app.brilanex.PelvoNorView;
import bus.pelvonor.BusPelvoNorRouteFragment;
import bus.pelvonor.MapPointListener;

public class InfoModule {

    private BusPelvoNorRouteFragment fragment;

    public InfoModule(BusPelvoNorRouteFragment fragment) {
        this.fragment = fragment;
    }

    Activity provideActivity() {
        // getActivity() gives null while the fragment is unattached; ProvideActivityFactory then
        // throws.
        return fragment.getActivity();
    }

    BusRouteTracker bindPresenter(BusRouteTrackerImpl presenter) {
        return presenter;
    }

    MapPointListener provideView() {
        return fragment;
    }

    PelvoNorAdapter provideRouter() {
        return new PelvoNorAdapter();
    }

    PelvoNorView bindRouter(BusPelvoNorFragment fragment) {
        return fragment;
    }

}
