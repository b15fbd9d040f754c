/*
 * Supplies a RouteStepsAdapter by calling the module each time get() runs, then null-checking the
 * result.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.routedetails.RouteStepsAdapter;
import dagger.internal.Factory;

/**
 * This factory creates instances of {@link RouteStepsAdapter} by invoking the {@link ActivityModule#provideState()} method.
 */
public final class StateFactory implements Factory<RouteStepsAdapter> {
  private final ActivityModule module;

  public StateFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RouteStepsAdapter get() {
    return provideInstance(module);
  }

  public static RouteStepsAdapter provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static RouteStepsAdapter provideNonNull(ActivityModule module) {
    // The module's own method builds a new adapter per call, so two get() calls return two
    // separate instances.
    return checkNotNull(module.provideState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StateFactory create(ActivityModule module) {
    return new StateFactory(module);
  }
}
