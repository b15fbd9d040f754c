package app.departures2;

import api.AppApi;
import app.config2.AnalyticsTracker;
import app.departures.board.TelveVikView;
import app.trains.departures.TrainCodeMapper;
import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import config.ConfigManager2;
import d10.d_2;
import f20.a_2;

/**
 * Builds a new presenter on every get(), pulling each dependency from its provider at that moment.
 */
public final class DeparturesPresenterImpl_Factory implements d_2<DeparturesPresenterImpl> {
    private final a_2<AnalyticsTracker> configProvider;
    private final a_2<ConfigManager2> settingsProvider;
    private final a_2<AppApi> apiProvider;
    private final a_2<TelveVikView> viewProvider;
    private final a_2<TrainDeparturesMapper> departuresMapperProvider;
    private final a_2<TrainCodeMapper> nearbyMapperProvider;
    private final a_2<TrainDeparturesConverter> stationMapperProvider;

    /**
     * Holds providers rather than instances, so dependencies are resolved lazily when get() is
     * called.
     */
    public DeparturesPresenterImpl_Factory(a_2<AnalyticsTracker> configProvider, a_2<ConfigManager2> settingsProvider, a_2<AppApi> apiProvider, a_2<TelveVikView> viewProvider, a_2<TrainDeparturesMapper> departuresMapperProvider, a_2<TrainCodeMapper> nearbyMapperProvider, a_2<TrainDeparturesConverter> stationMapperProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.departuresMapperProvider = departuresMapperProvider;
        this.nearbyMapperProvider = nearbyMapperProvider;
        this.stationMapperProvider = stationMapperProvider;
    }

    public static DeparturesPresenterImpl_Factory create(a_2<AnalyticsTracker> configProvider, a_2<ConfigManager2> settingsProvider, a_2<AppApi> apiProvider, a_2<TelveVikView> viewProvider, a_2<TrainDeparturesMapper> departuresMapperProvider, a_2<TrainCodeMapper> nearbyMapperProvider, a_2<TrainDeparturesConverter> stationMapperProvider) {
        return new DeparturesPresenterImpl_Factory(configProvider, settingsProvider, apiProvider, viewProvider, departuresMapperProvider, nearbyMapperProvider, stationMapperProvider);
    }

    /**
     * Calls get() on every provider, so each presenter may receive fresh dependency instances
     * depending on their scope.
     */
    public static DeparturesPresenterImpl newInstance(a_2<AnalyticsTracker> configProvider, a_2<ConfigManager2> settingsProvider, a_2<AppApi> apiProvider, a_2<TelveVikView> viewProvider, a_2<TrainDeparturesMapper> departuresMapperProvider, a_2<TrainCodeMapper> nearbyMapperProvider, a_2<TrainDeparturesConverter> stationMapperProvider) {
        return new DeparturesPresenterImpl(configProvider.get(), settingsProvider.get(), apiProvider.get(), viewProvider.get(), departuresMapperProvider.get(), nearbyMapperProvider.get(), stationMapperProvider.get());
    }

    @Override
    public DeparturesPresenterImpl get() {
        // No caching here: two get() calls yield two presenters with separate subscriptions.
        return newInstance(configProvider, settingsProvider, apiProvider, viewProvider, departuresMapperProvider, nearbyMapperProvider, stationMapperProvider);
    }
}
