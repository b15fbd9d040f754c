/*
 * Dagger factory that turns an AnalyticsRefundTracker into the RefundTracker binding through
 * RefundSeasonOptionsModule.provideAnalytics. get passes the stored module and provider to
 * provideInstance. That method pulls a tracker from the provider and hands it to
 * proxyProvidePresenter, which makes the module call and the null check. The factory keeps no
 * instance between calls.
 */
package app.refunds.seasonoptions;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.di.factory.AnalyticsRefundTracker;

import app.di.factory.RefundTracker;

import dagger.internal.Preconditions;

public final class RefundModuleProvidePresenterFactory implements Factory<RefundTracker> {
  private final RefundSeasonOptionsModule module;

  private final Provider<AnalyticsRefundTracker> presenterProvider;

  public RefundModuleProvidePresenterFactory(RefundSeasonOptionsModule module,
      Provider<AnalyticsRefundTracker> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static RefundModuleProvidePresenterFactory create(RefundSeasonOptionsModule module,
      Provider<AnalyticsRefundTracker> presenterProvider) {
    return new RefundModuleProvidePresenterFactory(module, presenterProvider);
  }

  public static RefundTracker provideInstance(RefundSeasonOptionsModule module,
      Provider<AnalyticsRefundTracker> presenterProvider) {
    // The provider is queried on every call, so whether the same tracker comes back depends on how
    // that provider is scoped.
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static RefundTracker proxyProvidePresenter(RefundSeasonOptionsModule instance,
      AnalyticsRefundTracker presenter) {
    return Preconditions.checkNotNull(instance.provideAnalytics(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundTracker get() {
    return provideInstance(module, presenterProvider);
  }
}
