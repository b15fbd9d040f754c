/*
 * A Dagger Factory that yields a RefundTracker by passing an AnalyticsRefundTracker from its
 * provider to RefundOptionsModule.provideAnalytics. get() goes through provideInstance, which
 * resolves the provider, and then through proxyProvide, which calls the module and rejects a null
 * result. Nothing is cached, so each get() resolves the provider and calls the module again.
 */
package app.feature.refunds;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundOptionsPresenterFactory implements Factory<RefundTracker> {
  private final RefundOptionsModule module;

  private final Provider<AnalyticsRefundTracker> analyticsProvider;

  public RefundOptionsPresenterFactory(
      RefundOptionsModule module,
      Provider<AnalyticsRefundTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RefundTracker get() {
    return provideInstance(module, analyticsProvider);
  }

  public static RefundOptionsPresenterFactory create(
      RefundOptionsModule module,
      Provider<AnalyticsRefundTracker> analyticsProvider) {
    return new RefundOptionsPresenterFactory(module, analyticsProvider);
  }

  public static RefundTracker provideInstance(
      RefundOptionsModule module,
      Provider<AnalyticsRefundTracker> analyticsProvider) {
    return proxyProvide(module, analyticsProvider.get());
  }

  public static RefundTracker proxyProvide(
      RefundOptionsModule instance,
      AnalyticsRefundTracker analytics) {
    // If provideAnalytics returns null, it fails here as a NullPointerException with this message
    // instead of reaching the injection site as a null RefundTracker.
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
