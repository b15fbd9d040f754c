/*
 * Dagger module that derives the favourites view bindings from one GarriDorFragment. The fragment
 * itself serves as both the GarriDorView and the FavouriteView click listener, and its context,
 * activity and parent fragment are read from it on each call. Several methods simply retype an
 * injected implementation as its interface. Only provideTracker, provideDelegate and provideRouter
 * construct objects, and each of their calls makes a fresh one.
 */
package di.favourites;

import android.app.Activity;
import android.content.Context;

import garridor.GarriDorFragment;
import garridor.GarriDorView;
import busstop.BusStopController;
import busstop.BusStopControllerImpl;
import bustracking.BusStopTracker;
import bustracking.BusStopTrackerImpl;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import app.departures3.DeparturePresenter;
import app.departures3.DepartureView;
import app.disruption.DisruptionView;
import zaltania.BusCodeMapper;
import zaltania.GarriDorMapper;
import app.realtime.bus.GarriDorAdapter;
import realtimebus.GarriDorInteractor;
import app.favourites2.ScheduleView;

public class ViewModule {

    /**
     * This fragment is the single source for every fragment-derived binding, and it is read on
     * demand, so each binding reflects the fragment's state at the moment a factory asks.
     */
    private GarriDorFragment view;

    public ViewModule(GarriDorFragment view) {
        this.view = view;
    }

    Context getContext() {
        return view.getContext();
    }

    Activity getActivity() {
        return view.getActivity();
    }

    ScheduleView providePresenter(GarriDorInteractor interactor) {
        return interactor;
    }

    GarriDorView getView() {
        return view;
    }

    DepartureView provideDataSource(DeparturePresenter presenter) {
        return presenter;
    }

    DisruptionView getParentCallback() {
        // The parent fragment must implement DisruptionView, otherwise this cast throws
        // ClassCastException.
        return (DisruptionView) view.getParentFragment();
    }

    FavouriteView.FavouriteClickListener getFavouriteListener() {
        return view;
    }

    /**
     * This takes the app.realtime.bus.GarriDorFragment class, not the garridor.GarriDorFragment
     * held in the field, and returns it as the interactor.
     */
    GarriDorInteractor provideInteractor(app.realtime.bus.GarriDorFragment interactor) {
        return interactor;
    }

    GarriDorMapper provideTracker() {
        return new GarriDorMapper();
    }

    BusStopTracker provideFeature(BusStopTrackerImpl tracker) {
        return tracker;
    }

    GarriDorAdapter provideDelegate() {
        return new GarriDorAdapter();
    }

    BusCodeMapper provideRouter() {
        return new BusCodeMapper();
    }

    BusStopController provideController(BusStopControllerImpl controller) {
        return controller;
    }
}
