package app.refunds.seasonoptions;

import app.searchlocations.di.DaggerFactory;
import app.searchlocations.di.Preconditions;

import inject.DaggerProvider;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

import common.RefundSeasonOptionsNavigator;

/**
 * Provides the season options view model, built by the module from a RefundSeasonOptionsNavigator.
 */
public final class RefundModuleProvideSeasonOptionsFactory implements DaggerFactory<RefundSeasonOptionsViewModel> {
  private final RefundSeasonOptionsModule module;

  private final DaggerProvider<RefundSeasonOptionsNavigator> optionsProvider;

  public RefundModuleProvideSeasonOptionsFactory(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsNavigator> optionsProvider) {
    this.module = module;
    this.optionsProvider = optionsProvider;
  }

  public static RefundModuleProvideSeasonOptionsFactory create(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsNavigator> optionsProvider) {
    return new RefundModuleProvideSeasonOptionsFactory(module, optionsProvider);
  }

  public static RefundSeasonOptionsViewModel provideInstance(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsNavigator> optionsProvider) {
    return proxyProvideSeasonOptions(module, optionsProvider.get());
  }

  public static RefundSeasonOptionsViewModel proxyProvideSeasonOptions(
      RefundSeasonOptionsModule instance, RefundSeasonOptionsNavigator options) {
    // The navigator is read once per call, so each get passes the module whatever the provider
    // gives then.
    return Preconditions.checkNotNull(instance.provideViewModel(options), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSeasonOptionsViewModel get() {
    return provideInstance(module, optionsProvider);
  }
}
