/*
 * Exposes an app.routedetails.presenter.RouteDetailsPresenter as that package's RouteDetailsView:
 * get() pulls the presenter from its provider, passes it through the module and null-checks the
 * result. This RouteDetailsView is a separate type from the same-named ones in app.routedetails,
 * app.route.presenter and routedetails, so the imports decide which binding this factory serves.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.routedetails.presenter.RouteDetailsPresenter;
import app.routedetails.presenter.RouteDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RouteDetailsView} by invoking the {@link ActivityModule#provideHelper(RouteDetailsPresenter)} method.
 */
public final class HelperStateFactory implements Factory<RouteDetailsView> {
  private final ActivityModule module;

  /**
   * Supplies the presenter on every get(); nothing is cached in the factory.
   */
  private final Provider<RouteDetailsPresenter> parameterProvider;

  public HelperStateFactory(ActivityModule module,
      Provider<RouteDetailsPresenter> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RouteDetailsView get() {
    return provideInstance(module, parameterProvider);
  }

  public static RouteDetailsView provideInstance(ActivityModule module,
      Provider<RouteDetailsPresenter> parameterProvider) {
    // The presenter is resolved first, then handed to the module.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RouteDetailsView provideNonNull(ActivityModule module, RouteDetailsPresenter presenter) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideHelper(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelperStateFactory create(ActivityModule module,
      Provider<RouteDetailsPresenter> parameterProvider) {
    return new HelperStateFactory(module, parameterProvider);
  }
}
