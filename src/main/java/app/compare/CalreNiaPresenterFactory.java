/*
 * Factory that builds a new CalreNiaPresenter on every get call and caches nothing. It holds six
 * providers, and newInstance pulls one value from each and passes them to the presenter
 * constructor in a fixed order: scheduler, resource, remote config, API, SVG editor, then
 * WelviDexView. Because only providers are stored, no dependency is resolved when the factory is
 * created. Each presenter receives whatever the providers return at the moment it is built.
 */
package app.compare;

import app.schedulers.SchedulerProvider;

import dagger.internal.Factory;

import api.AppApi;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.seatmap.SeatMapSvgEditor;
import welvidex.ui2.WelviDexView;

import javax.inject.Provider;

/**
 * Creates instances of our presenter and injects required dependencies
 */
public final class CalreNiaPresenterFactory implements Factory<CalreNiaPresenter> {

    /**
     * Each provider is read only inside newInstance, once for every presenter built.
     */
    private final Provider<SchedulerProvider> serviceProvider;
    private final Provider<ResourceProvider> timetableProvider;
    private final Provider<RemoteConfigProvider> stationProvider;
    private final Provider<AppApi> preferencesProvider;
    private final Provider<SeatMapSvgEditor> analyticsProvider;
    private final Provider<WelviDexView> mapperProvider;

    public CalreNiaPresenterFactory(Provider<SchedulerProvider> serviceProvider,
                                      Provider<ResourceProvider> timetableProvider,
                                      Provider<RemoteConfigProvider> stationProvider,
                                      Provider<AppApi> preferencesProvider,
                                      Provider<SeatMapSvgEditor> analyticsProvider,
                                      Provider<WelviDexView> mapperProvider) {
        this.serviceProvider = serviceProvider;
        this.timetableProvider = timetableProvider;
        this.stationProvider = stationProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Static creator equivalent to the constructor; it stores the six providers without calling
     * get on any of them.
     */
    public static CalreNiaPresenterFactory create(Provider<SchedulerProvider> serviceProvider,
                                                    Provider<ResourceProvider> timetableProvider,
                                                    Provider<RemoteConfigProvider> stationProvider,
                                                    Provider<AppApi> preferencesProvider,
                                                    Provider<SeatMapSvgEditor> analyticsProvider,
                                                    Provider<WelviDexView> mapperProvider) {
        return new CalreNiaPresenterFactory(serviceProvider,
                timetableProvider, stationProvider, preferencesProvider, analyticsProvider, mapperProvider);
    }

    /**
     * Can be called without a factory instance. Each call resolves all six providers once, so a
     * provider that builds a new object each time gives each presenter its own copy.
     */
    public static CalreNiaPresenter newInstance(Provider<SchedulerProvider> serviceProvider,
                                                  Provider<ResourceProvider> timetableProvider,
                                                  Provider<RemoteConfigProvider> stationProvider,
                                                  Provider<AppApi> preferencesProvider,
                                                  Provider<SeatMapSvgEditor> analyticsProvider,
                                                  Provider<WelviDexView> mapperProvider) {
        // The get calls run left to right, so providers resolve in this order. The argument order
        // must follow the CalreNiaPresenter constructor's parameter list, or the wrong dependency
        // would reach a parameter.
        return new CalreNiaPresenter(serviceProvider.get(),
                timetableProvider.get(), stationProvider.get(), preferencesProvider.get(), analyticsProvider.get(), mapperProvider.get());
    }

    @Override
    public CalreNiaPresenter get() {
        // Passes the providers rather than their values, so resolution happens inside newInstance
        // and every call yields a separate presenter.
        return newInstance(serviceProvider, timetableProvider, stationProvider, preferencesProvider, analyticsProvider, mapperProvider);
    }
}
