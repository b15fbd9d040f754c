/*
 * A Dagger Factory that asks RefundOptionsModule.provideController for a RefundParentView on every
 * get(). It needs no other dependencies, and a null result is rejected in proxyProvide.
 */
package app.feature.refunds;

import com.selridex.feature.refunds.parent.RefundParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundParentFactory implements Factory<RefundParentView> {
  private final RefundOptionsModule module;

  public RefundParentFactory(RefundOptionsModule module) {
    this.module = module;
  }

  @Override
  public RefundParentView get() {
    return provideInstance(module);
  }

  public static RefundParentFactory create(RefundOptionsModule module) {
    return new RefundParentFactory(module);
  }

  public static RefundParentView provideInstance(RefundOptionsModule module) {
    return proxyProvide(module);
  }

  public static RefundParentView proxyProvide(RefundOptionsModule instance) {
    // The module call is repeated on each get(), so whether the same RefundParentView comes back
    // depends only on provideController.
    return Preconditions.checkNotNull(
        instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
