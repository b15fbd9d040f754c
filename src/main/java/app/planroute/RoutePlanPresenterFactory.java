/*
 * Dagger factory for RoutePlanPresenterImpl that pulls a PlanRouteView and an AppApi from its
 * providers on each get, while create merely stores them.
 */
package app.planroute;

import api.AppApi;

import app.plan.route.PlanRouteView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutePlanPresenterFactory implements Factory<RoutePlanPresenterImpl> {
  private final Provider<PlanRouteView> viewProvider;

  private final Provider<AppApi> routeServiceProvider;

  public RoutePlanPresenterFactory(
      Provider<PlanRouteView> viewProvider,
      Provider<AppApi> routeServiceProvider) {
    this.viewProvider = viewProvider;
    this.routeServiceProvider = routeServiceProvider;
  }

  @Override
  public RoutePlanPresenterImpl get() {
    return newInstance(viewProvider, routeServiceProvider);
  }

  public static RoutePlanPresenterFactory create(Provider<PlanRouteView> viewProvider,
      Provider<AppApi> routeServiceProvider) {
    return new RoutePlanPresenterFactory(viewProvider, routeServiceProvider);
  }

  public static RoutePlanPresenterImpl newInstance(Provider<PlanRouteView> viewProvider,
      Provider<AppApi> routeServiceProvider) {
    // The view goes first and the AppApi second, as the RoutePlanPresenterImpl constructor
    // declares them.
    return new RoutePlanPresenterImpl(viewProvider.get(), routeServiceProvider.get());
  }
}
