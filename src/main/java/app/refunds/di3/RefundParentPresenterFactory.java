/*
 * Supplies the RefundParentView returned by RefundSummaryModule.provideParentController. It needs
 * no other dependency, so get() simply forwards through provideFromProvider to provideInstance.
 */
package app.refunds.di3;

import com.selridex.feature.refunds.parent.RefundParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundParentPresenterFactory implements Factory<RefundParentView> {
  private final RefundSummaryModule module;

  public RefundParentPresenterFactory(RefundSummaryModule module) {
    this.module = module;
  }

  @Override
  public RefundParentView get() {
    return provideFromProvider(module);
  }

  public static RefundParentPresenterFactory create(RefundSummaryModule module) {
    return new RefundParentPresenterFactory(module);
  }

  public static RefundParentView provideFromProvider(RefundSummaryModule instance) {
    return provideInstance(instance);
  }

  public static RefundParentView provideInstance(RefundSummaryModule instance) {
    // Whatever the module returns is handed out as is, but a null result raises a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
