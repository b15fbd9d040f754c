/*
 * Builds a SavedPlacesPresenter from four providers: activity, router, layout manager and category
 * adapter. Every get reads all four and constructs a new presenter. Whether those four values are
 * shared between presenters depends on the providers, not on this factory.
 */
package savedplaces;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.places.SavedPlaceView;

public final class SavedPlacesPresenterFactory implements Factory<SavedPlacesPresenter> {
    /**
     * Providers are stored unresolved, so nothing is created until get.
     */
    private final Provider<Activity> activityProvider;

    private final Provider<SavedPlaceView> routerProvider;

    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

    private final Provider<SavedPlacesCategoryAdapter> adapterProvider;

    public SavedPlacesPresenterFactory(Provider<Activity> activityProvider, Provider<SavedPlaceView> routerProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<SavedPlacesCategoryAdapter> adapterProvider) {

        this.activityProvider = activityProvider;
        this.routerProvider = routerProvider;
        this.layoutManagerProvider = layoutManagerProvider;
        this.adapterProvider = adapterProvider;
    }

    /**
     * Static entry point with the same effect as the constructor; it builds no presenter.
     */
    public static SavedPlacesPresenterFactory create(Provider<Activity> activityProvider, Provider<SavedPlaceView> routerProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<SavedPlacesCategoryAdapter> adapterProvider) {
        return new SavedPlacesPresenterFactory(activityProvider, routerProvider, layoutManagerProvider, adapterProvider);
    }

    /**
     * Reads each provider once, left to right, in the presenter's parameter order. If any provider
     * throws, no presenter is built.
     */
    public static SavedPlacesPresenter newInstance(Provider<Activity> activityProvider, Provider<SavedPlaceView> routerProvider, Provider<RecyclerView.LayoutManager> layoutManagerProvider, Provider<SavedPlacesCategoryAdapter> adapterProvider) {
        return new SavedPlacesPresenter(activityProvider.get(), routerProvider.get(), layoutManagerProvider.get(), adapterProvider.get());
    }

    @Override
    public SavedPlacesPresenter get() {
        // Delegates to newInstance, so both paths build the presenter the same way.
        return newInstance(activityProvider, routerProvider, layoutManagerProvider, adapterProvider);
    }
}
