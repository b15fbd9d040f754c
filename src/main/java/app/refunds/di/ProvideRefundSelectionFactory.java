/*
 * Dagger Factory whose get returns the RefundSelvoDorReducer built by the module's
 * provideInitialState, routed through provideInstance and proxyProvide; it needs no other inputs.
 */
package app.refunds.di;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideRefundSelectionFactory implements Factory<RefundSelvoDorReducer> {
  private final RefundSelvoDorModule module;

  public ProvideRefundSelectionFactory(RefundSelvoDorModule module) {
    this.module = module;
  }

  public static ProvideRefundSelectionFactory create(RefundSelvoDorModule module) {
    return new ProvideRefundSelectionFactory(module);
  }

  public static RefundSelvoDorReducer provideInstance(
      RefundSelvoDorModule module) {
    return proxyProvide(module);
  }

  public static RefundSelvoDorReducer proxyProvide(RefundSelvoDorModule instance) {
    // A null result from the module fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideInitialState(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSelvoDorReducer get() {
    return provideInstance(module);
  }
}
