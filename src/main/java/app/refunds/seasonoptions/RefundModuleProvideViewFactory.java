/*
 * Dagger factory for the RefundSeasonOptionsView binding. It pulls a RefundSeasonOptionsPresenter
 * from its provider and passes it to RefundSeasonOptionsModule.providePresenter, whose result
 * becomes the view. get forwards the stored module and provider to provideInstance, which resolves
 * the presenter and defers to proxyProvideView for the module call and the non-null check.
 */
package app.refunds.seasonoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import refunds.seasonoptions.RefundSeasonOptionsView;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;

import dagger.internal.Preconditions;

public final class RefundModuleProvideViewFactory implements Factory<RefundSeasonOptionsView> {
  private final RefundSeasonOptionsModule module;

  private final Provider<RefundSeasonOptionsPresenter> viewProvider;

  public RefundModuleProvideViewFactory(RefundSeasonOptionsModule module,
      Provider<RefundSeasonOptionsPresenter> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static RefundModuleProvideViewFactory create(RefundSeasonOptionsModule module,
      Provider<RefundSeasonOptionsPresenter> viewProvider) {
    return new RefundModuleProvideViewFactory(module, viewProvider);
  }

  public static RefundSeasonOptionsView provideInstance(RefundSeasonOptionsModule module,
      Provider<RefundSeasonOptionsPresenter> viewProvider) {
    return proxyProvideView(module, viewProvider.get());
  }

  public static RefundSeasonOptionsView proxyProvideView(RefundSeasonOptionsModule instance,
      RefundSeasonOptionsPresenter view) {
    // Fails with a NullPointerException carrying this message when the module returns null, so the
    // view binding is never null.
    return Preconditions.checkNotNull(instance.providePresenter(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSeasonOptionsView get() {
    return provideInstance(module, viewProvider);
  }
}
