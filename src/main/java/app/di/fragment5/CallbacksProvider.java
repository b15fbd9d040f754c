/*
 * Dagger factory that hands out the PlanRouteFragment host itself, seen as a PlanRouteView,
 * through FragmentModule.hostCallbacks().
 */
package app.di.fragment5;

import app.plan.route.PlanRouteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbacksProvider implements Factory<PlanRouteView> {
  private final FragmentModule module;

  public CallbacksProvider(FragmentModule module) {
    this.module = module;
  }

  public static CallbacksProvider create(FragmentModule fragmentModule) {
    return new CallbacksProvider(fragmentModule);
  }

  public static PlanRouteView provideInstance(FragmentModule fragmentModule) {
    return provide(fragmentModule);
  }

  public static PlanRouteView provide(FragmentModule fragmentModule) {
    // hostCallbacks() returns the host field, so this throws only if the module was built with a
    // null host.
    return Preconditions.checkNotNull(fragmentModule.hostCallbacks(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlanRouteView get() {
    return provideInstance(module);
  }
}
