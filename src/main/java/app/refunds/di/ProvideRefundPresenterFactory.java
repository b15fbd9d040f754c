/*
 * Dagger Factory that asks the module's provideAnalytics to turn an AnalyticsRefundTracker into
 * the RefundTracker it supplies. Each get call pulls a value from the provider and passes it
 * through provideInstance to proxyProvide.
 */
package app.refunds.di;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRefundPresenterFactory implements Factory<RefundTracker> {
  private final RefundSelvoDorModule module;

  private final Provider<AnalyticsRefundTracker> provider;

  public ProvideRefundPresenterFactory(RefundSelvoDorModule module,
      Provider<AnalyticsRefundTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideRefundPresenterFactory create(RefundSelvoDorModule module,
      Provider<AnalyticsRefundTracker> provider) {
    return new ProvideRefundPresenterFactory(module, provider);
  }

  public static RefundTracker provideInstance(RefundSelvoDorModule module,
      Provider<AnalyticsRefundTracker> provider) {
    // The provider is read here, once per call, so the module receives whatever the provider
    // returns at that moment.
    return proxyProvide(module, provider.get());
  }

  public static RefundTracker proxyProvide(RefundSelvoDorModule instance,
      AnalyticsRefundTracker analytics) {
    // A null result from the module raises a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundTracker get() {
    return provideInstance(module, provider);
  }
}
