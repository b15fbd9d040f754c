/*
 * Dagger factory that builds a RouteOptionsView by passing a CarParkSearchTracker from its
 * provider to the module's provideCarParkSearchAnalytics. A null result is rejected with a
 * NullPointerException.
 */
package app.carpark;

import app.analytics.carpark.CarParkSearchTracker;
import app.analytics.carpark.RouteOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesTimetableFactory implements Factory<RouteOptionsView> {
    private final CarParkSearchModule module;
    private final Provider<CarParkSearchTracker> carParkSearchAnalyticsProvider;

    public ProvidesTimetableFactory(CarParkSearchModule module, Provider<CarParkSearchTracker> carParkSearchAnalyticsProvider) {
        this.module = module;
        this.carParkSearchAnalyticsProvider = carParkSearchAnalyticsProvider;
    }

    /**
     * This static entry is used by get, and callers can also use it to pass a tracker directly
     * instead of through the provider.
     */
    public static RouteOptionsView provide(CarParkSearchModule carParkInfoModule, CarParkSearchTracker carParkSearchAnalytics) {
        return Preconditions.checkNotNull(carParkInfoModule.provideCarParkSearchAnalytics(carParkSearchAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RouteOptionsView get() {
        // Each call asks the provider for a new tracker.
        return provide(module, carParkSearchAnalyticsProvider.get());
    }

}
