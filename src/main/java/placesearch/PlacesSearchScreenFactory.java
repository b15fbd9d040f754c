package placesearch;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import d10.d_2;

import f20.a_2;

import app.navigation2.BaseSearchBinder;

import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.permissions.PermissionFlow;
import app.ui2.FooterAdapter;

/**
 * Provider for PlacesSearchScreen. Every get() builds a new screen from fresh provider values;
 * nothing is cached.
 */
public final class PlacesSearchScreenFactory implements d_2<PlacesSearchScreen> {

    private final a_2<Context> contextProvider;
    private final a_2<LocationSearchView> helperProvider;
    private final a_2<RecyclerView.o_2> layoutManagerProvider;
    private final a_2<InputBinding> preferencesProvider;
    private final a_2<Activity> activityProvider;
    private final a_2<FooterAdapter> adapterProvider;
    private final a_2<PermissionFlow> presenterProvider;

    public PlacesSearchScreenFactory(
        a_2<Context> contextProvider,
        a_2<LocationSearchView> helperProvider,
        a_2<RecyclerView.o_2> layoutManagerProvider,
        a_2<InputBinding> preferencesProvider,
        a_2<Activity> activityProvider,
        a_2<FooterAdapter> adapterProvider,
        a_2<PermissionFlow> presenterProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    }

  /**
   * Static factory equivalent to the constructor.
   */
  public static PlacesSearchScreenFactory create(
      a_2<Context> contextProvider,
      a_2<LocationSearchView> helperProvider,
      a_2<RecyclerView.o_2> layoutManagerProvider,
      a_2<InputBinding> preferencesProvider,
      a_2<Activity> activityProvider,
      a_2<FooterAdapter> adapterProvider,
      a_2<PermissionFlow> presenterProvider) {
    return new PlacesSearchScreenFactory(
        contextProvider,
        helperProvider,
        layoutManagerProvider,
        preferencesProvider,
        activityProvider,
        adapterProvider,
        presenterProvider);
  }

  /**
   * The screen is built from six providers. The permission flow is injected afterwards through
   * BaseSearchBinder, because the constructor does not take it.
   */
  public static PlacesSearchScreen newInstance(
      a_2<Context> contextProvider,
      a_2<LocationSearchView> helperProvider,
      a_2<RecyclerView.o_2> layoutManagerProvider,
      a_2<InputBinding> preferencesProvider,
      a_2<Activity> activityProvider,
      a_2<FooterAdapter> adapterProvider,
      a_2<PermissionFlow> presenterProvider) {
    PlacesSearchScreen instance =
        new PlacesSearchScreen(
            contextProvider.get(), helperProvider.get(), layoutManagerProvider.get(),
            preferencesProvider.get(), activityProvider.get(), adapterProvider.get());
    // Runs after construction, so the screen has no permission flow until this call returns.
    BaseSearchBinder.injectPermissionFlow(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public PlacesSearchScreen get() {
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
