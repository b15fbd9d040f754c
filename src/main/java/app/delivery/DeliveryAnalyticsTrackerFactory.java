/*
 * Dagger factory that builds a new DeliveryAnalyticsTracker on each get. The AnalyticsTracker is
 * read from its provider only at that moment. create wraps a provider, and newTracker does the
 * construction for get.
 */
package app.delivery;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAnalyticsTrackerFactory implements Factory<DeliveryAnalyticsTracker> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    public DeliveryAnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    public static DeliveryAnalyticsTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
        return new DeliveryAnalyticsTrackerFactory(analyticsProvider);
    }

    public static DeliveryAnalyticsTracker newTracker(Provider<AnalyticsTracker> analyticsProvider) {
        return new DeliveryAnalyticsTracker(analyticsProvider.get());
    }

    @Override
    public DeliveryAnalyticsTracker get() {
        return newTracker(analyticsProvider);
    }
}
