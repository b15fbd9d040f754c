/*
 * Dagger factory that builds an AnalyticsRefundTracker around an AnalyticsTracker. Each get() call
 * goes through newInstance, which resolves the provider again and constructs a new tracker, so
 * nothing is cached here.
 */
package app.di.factory;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusServiceFactory implements Factory<AnalyticsRefundTracker> {

    private final Provider<AnalyticsTracker> provider;

    public BusServiceFactory(Provider<AnalyticsTracker> provider) {

        this.provider = provider;
    }

    public static BusServiceFactory create(Provider<AnalyticsTracker> provider) {
        return new BusServiceFactory(provider);
    }

    public static AnalyticsRefundTracker newInstance(Provider<AnalyticsTracker> provider) {
        // The provider is resolved at call time, so a scoped provider yields a shared
        // AnalyticsTracker and an unscoped one yields a fresh one.
        return new AnalyticsRefundTracker(provider.get());
    }

    @Override
    public AnalyticsRefundTracker get() {
        return newInstance(provider);
    }
}
