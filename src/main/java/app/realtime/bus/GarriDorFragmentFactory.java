/*
 * Builds GarriDorFragment instances for dependency injection. get resolves the presenter,
 * activity, adapter and favourite click listener from their providers. It constructs the fragment
 * from the first three and hands the new fragment with the fourth to FavouriteListenerBinder. The
 * static create and newInstance methods expose the same steps without a factory instance.
 */
package app.realtime.bus;

import android.app.Activity;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteListenerBinder;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GarriDorFragmentFactory implements Factory<GarriDorFragment> {
  private final Provider<garridor.GarriDorView> presenterProvider;
  private final Provider<Activity> activityProvider;
  private final Provider<GarriDorAdapter> adapterProvider;
  private final Provider<FavouriteView.FavouriteClickListener> favouriteProvider;

  public GarriDorFragmentFactory(Provider<garridor.GarriDorView> presenterProvider,
                                    Provider<Activity> activityProvider,
                                    Provider<GarriDorAdapter> adapterProvider,
                                    Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
    this.presenterProvider = presenterProvider;
    this.activityProvider = activityProvider;
    this.adapterProvider = adapterProvider;
    this.favouriteProvider = favouriteProvider;
  }

  public static GarriDorFragmentFactory create(
      Provider<garridor.GarriDorView> presenterProvider,
      Provider<Activity> activityProvider,
      Provider<GarriDorAdapter> adapterProvider,
      Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
    return new GarriDorFragmentFactory(presenterProvider, activityProvider, adapterProvider, favouriteProvider);
  }

  public static GarriDorFragment newInstance(Provider<garridor.GarriDorView> presenter, Provider<Activity> activity,
                                                Provider<GarriDorAdapter> adapterProvider, Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
    // Each call makes a new fragment and calls get once on each provider, so presenter, activity
    // and adapter sharing follow the providers' scopes.
    GarriDorFragment instance = new GarriDorFragment(presenter.get(), activity.get(), adapterProvider.get());
    // Binding runs on the fully constructed fragment, after its constructor has stored presenter,
    // activity and adapter.
    FavouriteListenerBinder.bindClickListener(instance, favouriteProvider.get());
    return instance;
  }

  @Override
  public GarriDorFragment get() {
    return newInstance(presenterProvider, activityProvider, adapterProvider, favouriteProvider);
  }
}
