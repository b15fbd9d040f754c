/*
 * Exposes a RouteDetailsViewImpl as app.routedetails.RouteDetailsView: get() obtains the
 * implementation from its provider, passes it through the module and null-checks the result. No
 * instance is kept, so each get() returns whatever the provider yields at that moment.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.routedetails.RouteDetailsView;
import app.routedetails.RouteDetailsViewImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RouteDetailsView} by invoking the {@link ActivityModule#provideHelperEnvelope(RouteDetailsViewImpl)} method.
 */
public final class HelperFactory implements Factory<RouteDetailsView> {
  private final ActivityModule module;

  /**
   * Yields the implementation handed to the module on each get().
   */
  private final Provider<RouteDetailsViewImpl> parameterProvider;

  public HelperFactory(ActivityModule module, Provider<RouteDetailsViewImpl> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RouteDetailsView get() {
    return provideInstance(module, parameterProvider);
  }

  public static RouteDetailsView provideInstance(ActivityModule module,
      Provider<RouteDetailsViewImpl> parameterProvider) {
    // The provider is asked before the module, so any exception from building the implementation
    // propagates from here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RouteDetailsView provideNonNull(ActivityModule module, RouteDetailsViewImpl viewImpl) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideHelperEnvelope(viewImpl), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelperFactory create(ActivityModule module,
      Provider<RouteDetailsViewImpl> parameterProvider) {
    return new HelperFactory(module, parameterProvider);
  }
}
