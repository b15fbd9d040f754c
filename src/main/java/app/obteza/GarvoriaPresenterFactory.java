/*
 * Dagger factory that constructs a new RailSearchAnalytics on every get(), passing a tracker and a
 * ResourceProvider that are each resolved from their provider at that moment. There is no module
 * call and no null check, so the constructor receives whatever the providers return.
 */
package app.obteza;

import dagger.internal.Factory;

import app.config2.ResourceProvider;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class GarvoriaPresenterFactory implements Factory<RailSearchAnalytics> {

    private final Provider<AnalyticsTracker> trackerProvider;

    private final Provider<ResourceProvider> garvoriaServiceProvider;

    public GarvoriaPresenterFactory(Provider<AnalyticsTracker> trackerProvider, Provider<ResourceProvider> garvoriaServiceProvider) {
        this.trackerProvider = trackerProvider;
        this.garvoriaServiceProvider = garvoriaServiceProvider;
    }

    public static GarvoriaPresenterFactory create(Provider<AnalyticsTracker> trackerProvider, Provider<ResourceProvider> garvoriaServiceProvider) {
        return new GarvoriaPresenterFactory(trackerProvider, garvoriaServiceProvider);
    }

    public static RailSearchAnalytics provideGarvoriaPresenter(Provider<AnalyticsTracker> trackerProvider, Provider<ResourceProvider> garvoriaServiceProvider) {
        // Arguments are evaluated left to right, tracker first, so if the tracker provider throws,
        // the resource provider is never asked.
        return new RailSearchAnalytics(trackerProvider.get(), garvoriaServiceProvider.get());
    }

    @Override
    public RailSearchAnalytics get() {
        return provideGarvoriaPresenter(trackerProvider, garvoriaServiceProvider);
    }
}
