/*
 * Dagger Factory that obtains a RefundParentView from the module's provideParentController each
 * time get is called, going through provideInstance and then proxyProvide.
 */
package app.refunds.di;

import com.selridex.feature.refunds.parent.RefundParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRefundParentFactory implements Factory<RefundParentView> {
  private final RefundSelvoDorModule module;

  public ProvideRefundParentFactory(RefundSelvoDorModule module) {
    this.module = module;
  }

  public static ProvideRefundParentFactory create(RefundSelvoDorModule module) {
    return new ProvideRefundParentFactory(module);
  }

  public static RefundParentView provideInstance(RefundSelvoDorModule module) {
    return proxyProvide(module);
  }

  public static RefundParentView proxyProvide(RefundSelvoDorModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get never yields null.
    return Preconditions.checkNotNull(instance.provideParentController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundParentView get() {
    return provideInstance(module);
  }
}
