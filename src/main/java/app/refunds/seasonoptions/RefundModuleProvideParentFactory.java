/*
 * Dagger factory that supplies a RefundParentView by calling RefundSeasonOptionsModule's
 * provideController. get calls provideInstance, which calls proxyProvideParent, so every path to
 * the view passes through the same module call and the same null check.
 */
package app.refunds.seasonoptions;

import dagger.internal.Factory;

import com.selridex.feature.refunds.parent.RefundParentView;

import dagger.internal.Preconditions;

public final class RefundModuleProvideParentFactory implements Factory<RefundParentView> {
  private final RefundSeasonOptionsModule module;

  public RefundModuleProvideParentFactory(RefundSeasonOptionsModule module) {
    this.module = module;
  }

  public static RefundModuleProvideParentFactory create(RefundSeasonOptionsModule module) {
    return new RefundModuleProvideParentFactory(module);
  }

  public static RefundParentView provideInstance(RefundSeasonOptionsModule module) {
    return proxyProvideParent(module);
  }

  public static RefundParentView proxyProvideParent(RefundSeasonOptionsModule instance) {
    // Throws a NullPointerException with this message if the module returns null, so callers never
    // receive a null view.
    return Preconditions.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundParentView get() {
    return provideInstance(module);
  }
}
