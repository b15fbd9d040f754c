/*
 * Builds RouteDetailsViewImpl instances for Dagger from five providers: the presenter, the
 * adapter, a Context, the Activity and the ConfigManager. Each get() resolves every provider again
 * and constructs a new view, so whether the adapter or presenter is shared depends on how their
 * providers are scoped.
 */
package app.routedetails;

import android.app.Activity;
import android.content.Context;

import config.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteDetailsViewImpl_Factory implements Factory<RouteDetailsViewImpl>{
  private final Provider<routedetails.RouteDetailsView> presenterProvider;

  /**
   * Supplies the RouteDetailsAdapter, passed as the constructor's second argument.
   */
  private final Provider<RouteDetailsAdapter> viewProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<ConfigManager> featureTogglesProvider;

  /**
   * Stores the providers without calling them, so nothing is created until get() or
   * provideInstance runs.
   */
  public RouteDetailsViewImpl_Factory(Provider<routedetails.RouteDetailsView> presenterProvider,
      Provider<RouteDetailsAdapter> viewProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider,
      Provider<ConfigManager> featureTogglesProvider) {
    this.presenterProvider = presenterProvider;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
    this.featureTogglesProvider = featureTogglesProvider;
  }

  @Override
  public RouteDetailsViewImpl get() {
    return provideInstance(presenterProvider, viewProvider, contextProvider, activityProvider, featureTogglesProvider);
  }

  public static RouteDetailsViewImpl_Factory create(Provider<routedetails.RouteDetailsView> presenterProvider,
                                                          Provider<RouteDetailsAdapter> viewProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider,
                                                          Provider<ConfigManager> featureTogglesProvider) {
    return new RouteDetailsViewImpl_Factory(presenterProvider, viewProvider, contextProvider, activityProvider,
        featureTogglesProvider);
  }

  /**
   * Argument order must match the RouteDetailsViewImpl constructor: presenter, adapter, context,
   * activity, then feature toggles; Context and Activity come from separate providers, so the
   * context need not be the activity.
   */
  public static RouteDetailsViewImpl provideInstance(Provider<routedetails.RouteDetailsView> presenterProvider,
                                                         Provider<RouteDetailsAdapter> viewProvider, Provider<Context> contextProvider, Provider<Activity> activityProvider,
                                                         Provider<ConfigManager> featureTogglesProvider) {
    return new RouteDetailsViewImpl(presenterProvider.get(), viewProvider.get(), contextProvider.get(),
        activityProvider.get(), featureTogglesProvider.get());
  }
}
