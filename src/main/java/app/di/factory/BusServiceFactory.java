package app.di.factory;

import app.analytics6.AnalyticsTracker;
import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds an AnalyticsRefundTracker from the analytics provider. Each get() call makes a new
 * instance with a fresh tracker from the provider.
 */
public final class BusServiceFactory implements DaggerFactory<AnalyticsRefundTracker> {

    private final DaggerProvider<AnalyticsTracker> provider;

    public BusServiceFactory(DaggerProvider<AnalyticsTracker> provider) {

        this.provider = provider;
    }

    public static BusServiceFactory create(DaggerProvider<AnalyticsTracker> provider) {
        return new BusServiceFactory(provider);
    }

    public static AnalyticsRefundTracker newInstance(DaggerProvider<AnalyticsTracker> provider) {
        return new AnalyticsRefundTracker(provider.get());
    }

    @Override
    public AnalyticsRefundTracker get() {
        return newInstance(provider);
    }
}
