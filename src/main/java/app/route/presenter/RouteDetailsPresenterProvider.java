/*
 * Dagger factory that builds a new RouteDetailsPresenter on each get, taking the routedetails view
 * and the AppApi from their providers.
 */
package app.route.presenter;

import api.AppApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RouteDetailsPresenterProvider implements Factory<RouteDetailsPresenter> {
  /**
   * Qualified to tell the screen's view apart from app.route.presenter.RouteDetailsView in this
   * package.
   */
  private final Provider<routedetails.RouteDetailsView> viewProvider;

  private final Provider<AppApi> serviceProvider;

  public RouteDetailsPresenterProvider(Provider<routedetails.RouteDetailsView> viewProvider,
      Provider<AppApi> serviceProvider) {
    this.viewProvider = viewProvider;
    this.serviceProvider = serviceProvider;
  }

  public static RouteDetailsPresenterProvider create(Provider<routedetails.RouteDetailsView> viewProvider,
      Provider<AppApi> serviceProvider) {
    return new RouteDetailsPresenterProvider(viewProvider, serviceProvider);
  }

  public static RouteDetailsPresenter providePresenter(Provider<routedetails.RouteDetailsView> viewProvider,
      Provider<AppApi> serviceProvider) {
    // Both providers are resolved on every call, and nothing is cached. The view comes first and
    // the service second, matching the presenter's constructor.
    return new RouteDetailsPresenter(viewProvider.get(), serviceProvider.get());
  }

  @Override
  public RouteDetailsPresenter get() {
    return providePresenter(viewProvider, serviceProvider);
  }
}
