/*
 * Supplies the route details fragment as routedetails.RouteDetailsView, passing from get() through
 * provideInstance and provideNonNull to the module, with a null check and no caching.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import routedetails.RouteDetailsView;

/**
 * This factory creates instances of {@link RouteDetailsView} by invoking the {@link ActivityModule#provideHostCallbacks()} method.
 */
public final class HostCallbacksFactory implements Factory<RouteDetailsView> {
  private final ActivityModule module;

  public HostCallbacksFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public RouteDetailsView get() {
    return provideInstance(module);
  }

  public static RouteDetailsView provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static RouteDetailsView provideNonNull(ActivityModule module) {
    // The module returns its fragment directly, so for the same module this is the object
    // FragmentFactory returns, typed as this view interface.
    return checkNotNull(module.provideHostCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HostCallbacksFactory create(ActivityModule module) {
    return new HostCallbacksFactory(module);
  }
}
