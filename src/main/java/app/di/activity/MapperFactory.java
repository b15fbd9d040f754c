/*
 * Exposes an app.route.presenter.RouteDetailsPresenter as that package's RouteDetailsView: get()
 * pulls the presenter from its provider, passes it through the module and null-checks the result.
 * The imported RouteDetailsView is distinct from the other same-named view types the module
 * returns.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.route.presenter.RouteDetailsPresenter;
import app.route.presenter.RouteDetailsView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RouteDetailsView} by invoking the {@link ActivityModule#provideMapper(RouteDetailsPresenter)} method.
 */
public final class MapperFactory implements Factory<RouteDetailsView> {
  private final ActivityModule module;

  /**
   * Supplies the presenter on every get(); the factory holds no instance.
   */
  private final Provider<RouteDetailsPresenter> parameterProvider;

  public MapperFactory(ActivityModule module, Provider<RouteDetailsPresenter> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RouteDetailsView get() {
    return provideInstance(module, parameterProvider);
  }

  public static RouteDetailsView provideInstance(ActivityModule module,
      Provider<RouteDetailsPresenter> parameterProvider) {
    // The provider runs before the module, so its exceptions surface from this call.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RouteDetailsView provideNonNull(ActivityModule module, RouteDetailsPresenter presenter) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideMapper(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MapperFactory create(ActivityModule module,
      Provider<RouteDetailsPresenter> parameterProvider) {
    return new MapperFactory(module, parameterProvider);
  }
}
