/*
 * Builds a RouteDetailsAdapter: get() pulls a RouteStepsAdapter from its provider, hands it to the
 * module and null-checks the result. The provider is queried on every get(), so whether separate
 * adapters share one steps adapter depends on how that provider is bound.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.routedetails.RouteDetailsAdapter;
import app.routedetails.RouteStepsAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link RouteDetailsAdapter} by invoking the {@link ActivityModule#provideBoundComponent(RouteStepsAdapter)} method.
 */
public final class BoundComponentFactory implements Factory<RouteDetailsAdapter> {
  private final ActivityModule module;

  /**
   * Source of the steps adapter passed to the module on each get().
   */
  private final Provider<RouteStepsAdapter> parameterProvider;

  public BoundComponentFactory(ActivityModule module, Provider<RouteStepsAdapter> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public RouteDetailsAdapter get() {
    return provideInstance(module, parameterProvider);
  }

  public static RouteDetailsAdapter provideInstance(ActivityModule module, Provider<RouteStepsAdapter> parameterProvider) {
    // The dependency is resolved before the module is called, so an exception thrown while
    // building the steps adapter propagates from this line.
    return provideNonNull(module, parameterProvider.get());
  }

  public static RouteDetailsAdapter provideNonNull(ActivityModule module, RouteStepsAdapter steps) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideBoundComponent(steps), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor with the same two arguments; it adds no checks.
   */
  public static BoundComponentFactory create(ActivityModule module,
      Provider<RouteStepsAdapter> parameterProvider) {
    return new BoundComponentFactory(module, parameterProvider);
  }
}
