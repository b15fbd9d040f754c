package app.refunds.seasonoptions;

import app.searchlocations.di.DaggerFactory;

import inject.DaggerProvider;

import refunds.seasonoptions.RefundSeasonOptionsView;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;

import app.searchlocations.di.Preconditions;

/**
 * Provides the RefundSeasonOptionsView that the module's providePresenter builds from a
 * RefundSeasonOptionsPresenter.
 */
public final class RefundModuleProvideViewFactory implements DaggerFactory<RefundSeasonOptionsView> {
  private final RefundSeasonOptionsModule module;

  private final DaggerProvider<RefundSeasonOptionsPresenter> viewProvider;

  public RefundModuleProvideViewFactory(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsPresenter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static RefundModuleProvideViewFactory create(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsPresenter> viewProvider) {
    return new RefundModuleProvideViewFactory(module, viewProvider);
  }

  public static RefundSeasonOptionsView provideInstance(RefundSeasonOptionsModule module,
      DaggerProvider<RefundSeasonOptionsPresenter> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static RefundSeasonOptionsView proxyProvideView(RefundSeasonOptionsModule instance,
      RefundSeasonOptionsPresenter view) {
    // The module must not return null; checkNotNull fails here if it does.
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSeasonOptionsView get() {
    return provideInstance(module, viewProvider);
  }
}
