/*
 * Dagger Factory for LocationSearchFragment that takes seven providers. Six feed the constructor,
 * and the seventh, PermissionFlow, is applied afterwards through
 * BaseSearchBinder.setLocationChecker. Every get() resolves all seven providers and returns a new,
 * fully wired fragment, and the factory caches nothing between calls.
 */
package app.locations.ui;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.BaseSearchBinder;
import app.permissions.PermissionFlow;
import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.ui2.FooterAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchFragment_Factory implements Factory<LocationSearchFragment> {
    private final Provider<Context> contextProvider;

    private final Provider<LocationSearchView> searchViewProvider;

    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    private final Provider<InputBinding> inputBindingProvider;

    private final Provider<Activity> activityProvider;

    private final Provider<FooterAdapter> locationsPresenterProvider;

    /**
     * Not a constructor argument; it is used only after construction to set the location checker.
     */
    private final Provider<PermissionFlow> permissionFlowProvider;

    public LocationSearchFragment_Factory(Provider<Context> contextProvider,
                                          Provider<LocationSearchView> searchViewProvider,
                                          Provider<RecyclerView.LayoutManager> layoutManagerProvider,
                                          Provider<InputBinding> inputBindingProvider,
                                          Provider<Activity> activityProvider,
                                          Provider<FooterAdapter> locationsPresenterProvider,
                                          Provider<PermissionFlow> permissionFlowProvider) {
        this.contextProvider = contextProvider;
        this.searchViewProvider = searchViewProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.inputBindingProvider = inputBindingProvider;
        this.activityProvider = activityProvider;
        this.locationsPresenterProvider = locationsPresenterProvider;
        this.permissionFlowProvider = permissionFlowProvider;
    }

    @Override
    public LocationSearchFragment get() {
        // Passes the providers rather than their values, so all resolution happens inside
        // newInstance at call time.
        return newInstance(
                contextProvider,
                searchViewProvider,
                layoutManagerProvider,
                inputBindingProvider,
                activityProvider,
                locationsPresenterProvider,
                permissionFlowProvider);
    }

    /**
     * Only stores the seven providers; nothing is resolved until get() or newInstance runs.
     */
    public static LocationSearchFragment_Factory create(
            Provider<Context> contextProvider,
            Provider<LocationSearchView> searchViewProvider,
            Provider<RecyclerView.LayoutManager> layoutManagerProvider,
            Provider<InputBinding> inputBindingProvider,
            Provider<Activity> activityProvider,
            Provider<FooterAdapter> locationsPresenterProvider,
            Provider<PermissionFlow> permissionFlowProvider) {
        return new LocationSearchFragment_Factory(contextProvider,
                searchViewProvider,
                layoutManagerProvider,
                inputBindingProvider,
                activityProvider,
                locationsPresenterProvider,
                permissionFlowProvider);
    }

    public static LocationSearchFragment newInstance(Provider<Context> contextProvider,
                                                     Provider<LocationSearchView> searchViewProvider,
                                                     Provider<RecyclerView.LayoutManager> layoutManagerProvider,
                                                     Provider<InputBinding> inputBindingProvider,
                                                     Provider<Activity> activityProvider,
                                                     Provider<FooterAdapter> locationsPresenterProvider,
                                                     Provider<PermissionFlow> permissionFlowProvider) {
        // Providers resolve in parameter order. If one throws, the later ones are not called and
        // no fragment is returned.
        LocationSearchFragment instance = new LocationSearchFragment(
                contextProvider.get(),
                searchViewProvider.get(),
                layoutManagerProvider.get(),
                inputBindingProvider.get(),
                activityProvider.get(),
                locationsPresenterProvider.get());
        // Runs only after the constructor returns, so the fragment has no location checker during
        // construction, and code run from the constructor must not rely on it.
        BaseSearchBinder.setLocationChecker(instance, permissionFlowProvider.get());
        return instance;
    }
}
