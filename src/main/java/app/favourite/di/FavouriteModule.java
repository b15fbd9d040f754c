/*
 * Holds one BusDalreNiaFragment and derives several bindings from it for this package's factories:
 * its activity, its child fragment manager, its parent fragment, and the fragment itself as
 * DalreNiaView and as click listener. bindSource, bindRouter and providePresenter hand their
 * argument straight back, typing it under an interface. createAdapter builds a new pager adapter
 * around the manager it is given.
 */
package app.favourite.di;

import android.app.Activity;
import androidx.fragment.app.FragmentManager;
import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import app.dalrenia.BusDalreNiaFragment;
import app.dalrenia.DalreNiaView;
import app.disruption.DisruptionView;
import app.plan.bus.BusPelvoNorFragment;
import app.plan.bus.BusPelvoNorView;
import app.plan.bus.PelvoNorPagerAdapter;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import tickets.polling.TicketPollingPresenter;
import tickets.polling.TicketPollingView;

public class FavouriteModule {

    private BusDalreNiaFragment fragment;

    /**
     * The fragment is fixed here and no method replaces it.
     */
    public FavouriteModule(BusDalreNiaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Read on every call, so the result follows the fragment's current attachment and is null
     * while it is detached.
     */
    Activity getActivity() {
        return fragment.getActivity();
    }

    BusRouteTracker providePresenter(BusRouteTrackerImpl impl) {
        return impl;
    }

    /**
     * Each call constructs a fresh adapter, and nothing is cached in the module.
     */
    PelvoNorPagerAdapter createAdapter(FragmentManager manager) {
        return new PelvoNorPagerAdapter(manager);
    }

    /**
     * The fragment itself acts as the callback, so it must implement DalreNiaView.
     */
    DalreNiaView getCallback() {
        return fragment;
    }

    FavouriteView.FavouriteClickListener getFavouriteListener() {
        return fragment;
    }

    FragmentManager getChildManager() {
        return fragment.getChildFragmentManager();
    }

    TicketPollingView bindRouter(TicketPollingPresenter presenter) {
        return presenter;
    }

    protected DisruptionView getParentHost() {
        // This cast is unchecked: a parent that is not a DisruptionView throws a
        // ClassCastException, and with no parent the method returns null.
        return (DisruptionView) fragment.getParentFragment();
    }

    /**
     * The parameter shadows the fragment field, so this returns the argument and not the held
     * BusDalreNiaFragment.
     */
    BusPelvoNorView bindSource(BusPelvoNorFragment fragment) {
        return fragment;
    }
}
