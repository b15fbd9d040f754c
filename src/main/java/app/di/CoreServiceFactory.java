/*
 * Supplies a RefundTracker by taking an AnalyticsRefundTracker from the injected Provider and
 * passing it to RefundUnavailableModule.provideAnalytics. get() hands both fields to the static
 * provideFromProvider, which resolves the provider and passes the result to provideInstance.
 * Nothing is cached, so every get() asks the provider again. The static methods can also be called
 * directly with either a Provider or an already-built tracker.
 */
package app.di;

import app.di.factory.AnalyticsRefundTracker;
import app.di.factory.RefundTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreServiceFactory implements Factory<RefundTracker> {
    private final RefundUnavailableModule module;
    private final Provider<AnalyticsRefundTracker> provider;

    public CoreServiceFactory(RefundUnavailableModule refundUnavailableModule, Provider<AnalyticsRefundTracker> daggerProvider) {
        this.module = refundUnavailableModule;
        this.provider = daggerProvider;
    }

    public static CoreServiceFactory create(RefundUnavailableModule refundUnavailableModule, Provider<AnalyticsRefundTracker> daggerProvider) {
        return new CoreServiceFactory(refundUnavailableModule, daggerProvider);
    }

    public static RefundTracker provideFromProvider(RefundUnavailableModule refundUnavailableModule, Provider<AnalyticsRefundTracker> daggerProvider) {
        return provideInstance(refundUnavailableModule, daggerProvider.get());
    }

    public static RefundTracker provideInstance(RefundUnavailableModule refundUnavailableModule, AnalyticsRefundTracker analyticsRefundTracker) {
        // A null from provideAnalytics throws a NullPointerException carrying this message here,
        // so no null reaches the injection site.
        return Preconditions.checkNotNull(refundUnavailableModule.provideAnalytics(analyticsRefundTracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundTracker get() {
        return provideFromProvider(this.module, this.provider);
    }
}
