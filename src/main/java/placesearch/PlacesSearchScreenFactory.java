/*
 * Builds a PlacesSearchScreen from seven providers. Six of the values go to the constructor. The
 * seventh, a PermissionFlow, is set afterwards through BaseSearchBinder.setLocationChecker. Each
 * get runs newInstance, which asks every provider once, so a new screen is built on each call.
 * create and newInstance are static, so callers can run the same steps without an instance.
 */
package placesearch;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation2.BaseSearchBinder;

import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.permissions.PermissionFlow;
import app.ui2.FooterAdapter;

public final class PlacesSearchScreenFactory implements Factory<PlacesSearchScreen> {

    private final Provider<Context> contextProvider;
    private final Provider<LocationSearchView> helperProvider;
    private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;
    private final Provider<InputBinding> preferencesProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<FooterAdapter> adapterProvider;
    /**
     * Not a constructor argument; used only in the set step after construction.
     */
    private final Provider<PermissionFlow> presenterProvider;

    public PlacesSearchScreenFactory(
        Provider<Context> contextProvider,
        Provider<LocationSearchView> helperProvider,
        Provider<RecyclerView.LayoutManager> layoutManagerProvider,
        Provider<InputBinding> preferencesProvider,
        Provider<Activity> activityProvider,
        Provider<FooterAdapter> adapterProvider,
        Provider<PermissionFlow> presenterProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    }

  public static PlacesSearchScreenFactory create(
      Provider<Context> contextProvider,
      Provider<LocationSearchView> helperProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<InputBinding> preferencesProvider,
      Provider<Activity> activityProvider,
      Provider<FooterAdapter> adapterProvider,
      Provider<PermissionFlow> presenterProvider) {
    return new PlacesSearchScreenFactory(
        contextProvider,
        helperProvider,
        layoutManagerProvider,
        preferencesProvider,
        activityProvider,
        adapterProvider,
        presenterProvider);
  }

  public static PlacesSearchScreen newInstance(
      Provider<Context> contextProvider,
      Provider<LocationSearchView> helperProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<InputBinding> preferencesProvider,
      Provider<Activity> activityProvider,
      Provider<FooterAdapter> adapterProvider,
      Provider<PermissionFlow> presenterProvider) {
    // Provider values are taken in the constructor's parameter order: context, location search
    // view, layout manager, input binding, activity, then adapter.
    PlacesSearchScreen instance =
        new PlacesSearchScreen(
            contextProvider.get(), helperProvider.get(), layoutManagerProvider.get(),
            preferencesProvider.get(), activityProvider.get(), adapterProvider.get());
    // Set after the constructor returns, so the constructor runs without the checker; the instance
    // is returned only once this step is done.
    BaseSearchBinder.setLocationChecker(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public PlacesSearchScreen get() {
    // Passes the providers rather than their values, so newInstance pulls fresh values on every
    // call.
    return newInstance(
        contextProvider,
        helperProvider,
        layoutManagerProvider,
        preferencesProvider,
        activityProvider,
        adapterProvider,
        presenterProvider);
  }
}
