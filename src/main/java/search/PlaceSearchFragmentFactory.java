/*
 * Creates PlaceSearchFragment instances for Dagger and attaches a location checker after
 * construction. get() passes all seven providers to the static provide, which resolves six of them
 * into constructor arguments, builds the fragment, then resolves the PermissionFlow and registers
 * it through BaseSearchBinder.setLocationChecker before returning. Each get() yields a new
 * fragment.
 */
package search;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.BaseSearchBinder;
import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.ui2.FooterAdapter;
import app.permissions.PermissionFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * the factory class for {@link PlaceSearchFragment}.
 */
public final class PlaceSearchFragmentFactory implements Factory<PlaceSearchFragment> {
    /**
     * The first six providers map in order to PlaceSearchFragment's constructor parameters:
     * adapterProvider yields the LayoutManager, configProvider the InputBinding, and
     * resultsProvider the FooterAdapter.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LocationSearchView> searchProvider;
    private final Provider<RecyclerView.LayoutManager> adapterProvider;
    private final Provider<InputBinding> configProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<FooterAdapter> resultsProvider;
    /**
     * Not a constructor argument, and used only after construction for setLocationChecker.
     */
    private final Provider<PermissionFlow> analyticsProvider;

    /**
     * Only stores the providers, and nothing is resolved until get().
     */
    public PlaceSearchFragmentFactory(Provider<Context> contextProvider, Provider<LocationSearchView> searchProvider, Provider<RecyclerView.LayoutManager> adapterProvider, Provider<InputBinding> configProvider, Provider<Activity> activityProvider, Provider<FooterAdapter> resultsProvider, Provider<PermissionFlow> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.searchProvider = searchProvider;
        this.adapterProvider = adapterProvider;
        this.configProvider = configProvider;
        this.activityProvider = activityProvider;
        this.resultsProvider = resultsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public PlaceSearchFragment get() {
        return
                provide(contextProvider, searchProvider, adapterProvider, configProvider, activityProvider, resultsProvider, analyticsProvider);
    }

    public static PlaceSearchFragmentFactory create(Provider<Context> contextProvider, Provider<LocationSearchView> searchProvider, Provider<RecyclerView.LayoutManager> adapterProvider, Provider<InputBinding> configProvider, Provider<Activity> activityProvider, Provider<FooterAdapter> resultsProvider, Provider<PermissionFlow> analyticsProvider) {
        return new PlaceSearchFragmentFactory(contextProvider, searchProvider, adapterProvider, configProvider, activityProvider, resultsProvider, analyticsProvider);
    }

    public static PlaceSearchFragment provide(Provider<Context> contextProvider, Provider<LocationSearchView> searchProvider, Provider<RecyclerView.LayoutManager> adapterProvider, Provider<InputBinding> configProvider, Provider<Activity> activityProvider, Provider<FooterAdapter> resultsProvider, Provider<PermissionFlow> analyticsProvider) {
        // Java evaluates arguments left to right, so the Context is obtained first and the
        // FooterAdapter last.
        PlaceSearchFragment placeSearchFragment = new PlaceSearchFragment(
                contextProvider.get(),
                searchProvider.get(),
                adapterProvider.get(),
                configProvider.get(),
                activityProvider.get(),
                resultsProvider.get());
        // Runs after the constructor so the fragment exists before the checker is attached, and
        // code that constructs PlaceSearchFragment directly skips this step.
        BaseSearchBinder.setLocationChecker(placeSearchFragment, analyticsProvider.get());
        return placeSearchFragment;
    }
}
