/*
 * Dagger factory that builds the RefundSeasonOptionsViewModel binding by passing a DateTimeUtils
 * from its provider into RefundSeasonOptionsModule.provideViewModel. get, provideInstance and
 * proxyProvideSeasonOptions form one chain. The stored module and provider go in, a DateTimeUtils
 * is pulled from the provider on each call, and the module's result is null-checked before it is
 * returned.
 */
package app.refunds.seasonoptions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

import datetime.DateTimeUtils;

public final class RefundModuleProvideSeasonOptionsFactory implements Factory<RefundSeasonOptionsViewModel> {
  private final RefundSeasonOptionsModule module;

  private final Provider<DateTimeUtils> optionsProvider;

  public RefundModuleProvideSeasonOptionsFactory(RefundSeasonOptionsModule module,
      Provider<DateTimeUtils> optionsProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
  }

  public static RefundModuleProvideSeasonOptionsFactory create(RefundSeasonOptionsModule module,
      Provider<DateTimeUtils> optionsProvider) {
    return new RefundModuleProvideSeasonOptionsFactory(module, optionsProvider);
  }

  public static RefundSeasonOptionsViewModel provideInstance(RefundSeasonOptionsModule module,
      Provider<DateTimeUtils> optionsProvider) {
    return proxyProvideSeasonOptions(module, optionsProvider.get());
  }

  public static RefundSeasonOptionsViewModel proxyProvideSeasonOptions(
      RefundSeasonOptionsModule instance, DateTimeUtils options) {
    // A null from provideViewModel becomes a NullPointerException carrying this message rather
    // than a null binding.
    return Preconditions.checkNotNull(instance.provideViewModel(options), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSeasonOptionsViewModel get() {
    return provideInstance(module, optionsProvider);
  }
}
