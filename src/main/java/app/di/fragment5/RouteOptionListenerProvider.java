/*
 * Dagger factory for RouteOptionListener. On each get() it takes a RouteOptionTracker from
 * routeOptionTrackerProvider and passes it through FragmentModule.bindRouteOptionListener. That
 * method returns the same tracker typed as the listener, so route option callbacks go straight to
 * the tracker object.
 */
package app.di.fragment5;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import journey.options.RouteOptionListener;
import journey.options.RouteOptionTracker;

public final class RouteOptionListenerProvider implements Factory<RouteOptionListener> {
  private final FragmentModule module;
  private final Provider<RouteOptionTracker> routeOptionTrackerProvider;

  public RouteOptionListenerProvider(FragmentModule module, Provider<RouteOptionTracker> routeOptionTrackerProvider) {
    this.module = module;
    this.routeOptionTrackerProvider = routeOptionTrackerProvider;
  }

  public static RouteOptionListenerProvider create(FragmentModule fragmentModule, Provider<RouteOptionTracker> routeOptionTrackerProvider) {
    return new RouteOptionListenerProvider(fragmentModule, routeOptionTrackerProvider);
  }

  public static RouteOptionListener provideInstance(FragmentModule fragmentModule, Provider<RouteOptionTracker> routeOptionTrackerProvider) {
    // The tracker is fetched once for each call, and its provider's binding decides whether the
    // listener is shared or new.
    return provide(fragmentModule, routeOptionTrackerProvider.get());
  }

  public static RouteOptionListener provide(FragmentModule fragmentModule, RouteOptionTracker routeOptionTracker) {
    // bindRouteOptionListener returns its argument unchanged, so this throws only when the
    // provider supplied a null tracker.
    return Preconditions.checkNotNull(fragmentModule.bindRouteOptionListener(routeOptionTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteOptionListener get() {
    return provideInstance(module, routeOptionTrackerProvider);
  }
}
