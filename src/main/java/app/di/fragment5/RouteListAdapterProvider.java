/*
 * Dagger factory for RouteListAdapter. Each get() delegates to
 * FragmentModule.createRouteListAdapter(), which builds a new adapter every time.
 */
package app.di.fragment5;

import app.evvaro.RouteListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteListAdapterProvider implements Factory<RouteListAdapter> {
  private final FragmentModule module;

  public RouteListAdapterProvider(FragmentModule module) {
    this.module = module;
  }

  public static RouteListAdapterProvider create(FragmentModule fragmentModule) {
    return new RouteListAdapterProvider(fragmentModule);
  }

  public static RouteListAdapter provideInstance(FragmentModule fragmentModule) {
    return provide(fragmentModule);
  }

  public static RouteListAdapter provide(FragmentModule fragmentModule) {
    // createRouteListAdapter() always returns a new object, so this null check cannot fail with
    // the shown module.
    return Preconditions.checkNotNull(fragmentModule.createRouteListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RouteListAdapter get() {
    return provideInstance(module);
  }
}
