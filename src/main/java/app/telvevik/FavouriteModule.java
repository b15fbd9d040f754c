/*
 * Holds one TelveVikFragment and answers each binding from it. Some methods return the fragment or
 * its activity, context and parent. Others return their argument unchanged under an interface
 * type, and the rest create new train-departure helpers. The provider classes in this package call
 * these methods and null-check each result.
 */
package app.telvevik;

import android.app.Activity;
import android.content.Context;

import app.departures.analytics.DepartureBoardAnalytics;
import app.departures.analytics.DepartureBoardAnalyticsTracker;
import app.departures.board.TelveVikFragment;
import app.departures.board.TelveVikView;
import app.departures2.DeparturesPresenter;
import app.departures2.DeparturesPresenterImpl;
import app.disruption.DisruptionView;
import app.favourites2.ScheduleView;
import app.favourites3.FavouriteRailStationSaver;
import app.favourites3.FavouriteSaver;
import app.realtime.rail.RealTimeFragment;
import app.realtime.rail.RealTimeScreenView;
import app.trains.departures.TrainCodeMapper;
import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

/**
 * Supplies bindings for one TelveVikFragment. Several of them return the fragment itself or
 * values taken from it.
 */
public class FavouriteModule {

    /**
     * Set only by the constructor. Every getter reads it at call time, so values reflect the
     * fragment's state when the binding is requested.
     */
    TelveVikFragment fragment;

    public FavouriteModule(TelveVikFragment fragment) {
        this.fragment = fragment;
    }

    Activity getActivity() {
        return fragment.getActivity();
    }

    /**
     * Each pass-through binder returns its argument unchanged and only changes the type it is seen
     * as.
     */
    ScheduleView bindPlanner(RealTimeScreenView planner) {
        return planner;
    }

    Context getContext() {
        return fragment.getContext();
    }

    /**
     * The cast throws ClassCastException for a parent that is not a DisruptionView. A fragment
     * with no parent gives null, which FragmentParentProvider rejects.
     */
    DisruptionView getParentFragment() {
        return (DisruptionView) fragment.getParentFragment();
    }

    FavouriteView.FavouriteClickListener asFavouriteView() {
        return fragment;
    }

    FavouriteSaver bindJourneyAdapter(FavouriteRailStationSaver adapter) {
        return adapter;
    }

    DepartureBoardAnalytics bindDeparturesAdapter(DepartureBoardAnalyticsTracker analyticsListener) {
        return analyticsListener;
    }

    TelveVikView asFragmentView() {
        return fragment;
    }

    RealTimeScreenView bindPlanInput(RealTimeFragment planner) {
        return planner;
    }

    DeparturesPresenter bindRoute(DeparturesPresenterImpl departuresPresenter) {
        return departuresPresenter;
    }

    TrainDeparturesMapper createRecentJourneysState() {
        return new TrainDeparturesMapper();
    }

    /**
     * Takes the mapper as an argument instead of creating one, so the converter uses whichever
     * mapper the injector supplies.
     */
    TrainDeparturesConverter createRecentJourneysViewModel(TrainDeparturesMapper state) {
        return new TrainDeparturesConverter(state);
    }

    TrainCodeMapper createRecentJourneysRoute() {
        return new TrainCodeMapper();
    }
}
