/*
 * Supplies a RefundTracker by resolving an AnalyticsRefundTracker and passing it to
 * RefundSummaryModule.provideAnalytics. The call chain runs get(), then provideFromProvider, then
 * provideInstance, so the provider is queried once per request.
 */
package app.refunds.di3;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundsRepositoryFactory implements Factory<RefundTracker> {
  private final RefundSummaryModule module;

  /**
   * Held as a provider so the tracker is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<AnalyticsRefundTracker> provider;

  public RefundsRepositoryFactory(RefundSummaryModule module,
      Provider<AnalyticsRefundTracker> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RefundTracker get() {
    return provideFromProvider(module, provider);
  }

  public static RefundsRepositoryFactory create(RefundSummaryModule module,
      Provider<AnalyticsRefundTracker> provider) {
    return new RefundsRepositoryFactory(module, provider);
  }

  public static RefundTracker provideFromProvider(RefundSummaryModule instance,
      Provider<AnalyticsRefundTracker> provider) {
    return provideInstance(instance, provider.get());
  }

  public static RefundTracker provideInstance(RefundSummaryModule instance,
      AnalyticsRefundTracker analytics) {
    // A null from provideAnalytics stops here with a NullPointerException carrying this message
    // instead of being injected as a missing tracker.
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
