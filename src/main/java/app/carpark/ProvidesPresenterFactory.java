/*
 * Dagger factory that yields a RouteSelectionView. On each get it takes a fresh CarParkInfoTracker
 * from its provider and passes it to the module's provideCarParkInfoAnalytics. The static provide
 * path null-checks the result, so a module that returns null fails with a NullPointerException
 * carrying the @Provides message.
 */
package app.carpark;

import app.analytics.carpark.CarParkInfoTracker;
import app.analytics.carpark.RouteSelectionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidesPresenterFactory implements Factory<RouteSelectionView> {
    private final CarParkInfoModule module;
    private final Provider<CarParkInfoTracker> carParkInfoAnalyticsProvider;

    public ProvidesPresenterFactory(CarParkInfoModule module, Provider<CarParkInfoTracker> carParkInfoAnalyticsProvider) {
        this.module = module;
        this.carParkInfoAnalyticsProvider = carParkInfoAnalyticsProvider;
    }

    public static RouteSelectionView provide(CarParkInfoModule module, CarParkInfoTracker carParkInfoAnalytics) {
        return Preconditions.checkNotNull(module.provideCarParkInfoAnalytics(carParkInfoAnalytics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RouteSelectionView get() {
        // Nothing is cached, so every call asks the provider for a tracker and the module for a
        // new result.
        return provide(module, carParkInfoAnalyticsProvider.get());
    }
}
