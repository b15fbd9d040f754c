/*
 * Binds one DashboardFragment under several types and creates the dashboard list adapters. The
 * interface bindings (PermissionFlow, PlanAnalyticsEvents, EvroNexExitEvents, MapView and the
 * app.dashboard2 DashboardView) return the injected implementation unchanged. Each of the four
 * adapter methods builds a new instance per call. Each method here has a factory in this package
 * that calls it and null-checks the result.
 */
package app.injection.fragment;

import androidx.fragment.app.Fragment;

import app.dashboard.DashboardFragment;
import app.dashboard.DashboardView;
import app.dashboard2.DashboardPresentationImpl;
import app.dashboard2.RecentSearchesAdapter;
import app.dashboard2.SavedBusRoutesAdapter;
import app.dashboard2.SavedPlacesAdapter;
import app.dashboard2.SavedPlaceItemsAdapter;
import app.dashboard2.SavedStopsAdapter;
import app.di11.JourneySearchFragmentModule;
import app.analytics2.PlanAnalyticsEvents;
import app.analytics2.PlanAnalyticsTracker;
import app.map.presenter.MapPresenter;
import app.map.presenter.MapView;
import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import app.evronex.EvroNexExitEvents;
import evronex.EvroNexExitTracker;
import dagger.Module;
import dagger.Provides;
import journey.results2.EvvaRoListener;

/**
 * Provides dashboard fragment bindings, on top of those inherited from JourneySearchFragmentModule, which
 * receives the same fragment.
 */
@Module
public class FragmentModule extends JourneySearchFragmentModule {
    /**
     * The same fragment that was passed to the superclass; provideView, provideFragment and
     * provideParentCallbacks all read it.
     */
    private DashboardFragment fragment;

    public FragmentModule(DashboardFragment fragment) {
        super(fragment);
        this.fragment = fragment;
    }

    /**
     * The fragment itself serves as the app.dashboard DashboardView, so it must implement that
     * interface.
     */
    @Provides DashboardView provideView() {
        return fragment;
    }

    /**
     * Each call wraps a fresh SavedPlaceItemsAdapter, so two SavedPlacesAdapter instances made
     * here never share an inner adapter.
     */
    @Provides SavedPlacesAdapter provideSavedPlacesAdapter() {
        return new SavedPlacesAdapter(new SavedPlaceItemsAdapter());
    }

    @Provides SavedBusRoutesAdapter provideSavedBusRoutesAdapter() {
        return new SavedBusRoutesAdapter();
    }

    @Provides SavedStopsAdapter provideSavedStopsAdapter() {
        return new SavedStopsAdapter();
    }

    @Provides RecentSearchesAdapter provideRecentSearchesAdapter() { return new RecentSearchesAdapter(); }

    @Provides Fragment provideFragment() {
        return fragment;
    }

    @Provides PermissionFlow providePermissionFlow(FragmentPermissionHandler handler) {
        return handler;
    }

    @Provides PlanAnalyticsEvents providePlanAnalyticsEvents(PlanAnalyticsTracker plan) {
        return plan;
    }

    @Provides EvroNexExitEvents provideEvroNexExitEvents(EvroNexExitTracker evroNex) {
        return evroNex;
    }

    /**
     * Returns the app.dashboard2 DashboardView, which is distinct from the app.dashboard one that
     * provideView supplies.
     */
    @Provides app.dashboard2.DashboardView provideDashboardPresentation(DashboardPresentationImpl dashboard) {
        return dashboard;
    }

    @Provides protected EvvaRoListener provideParentCallbacks() {
        // Throws ClassCastException unless the parent fragment implements EvvaRoListener;
        // a null parent makes the generated factory throw NullPointerException.
        return (EvvaRoListener) fragment.getParentFragment();
    }

    /**
     * The presenter is exposed as MapView; whether it is shared depends on how MapPresenter itself
     * is provided.
     */
    @Provides protected MapView provideMapView(MapPresenter map) {
        return map;
    }
}
