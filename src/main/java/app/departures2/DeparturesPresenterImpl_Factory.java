/*
 * Builds DeparturesPresenterImpl instances from seven injected providers, one for each constructor
 * dependency. create wraps the providers in a factory. Each get() passes them to newInstance,
 * which pulls one value from every provider and constructs a new presenter, so this factory never
 * caches or reuses a presenter. Whether presenters share dependencies depends on the providers
 * supplied.
 */
package app.departures2;

import api.AppApi;
import app.config2.RemoteConfigProvider;
import app.departures.board.TelveVikView;
import app.trains.departures.TrainCodeMapper;
import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeparturesPresenterImpl_Factory implements Factory<DeparturesPresenterImpl> {
    /**
     * Kept as providers, not values, so each dependency is resolved only when get() builds a
     * presenter.
     */
    private final Provider<RemoteConfigProvider> configProvider;
    private final Provider<ConfigManager> settingsProvider;
    private final Provider<AppApi> apiProvider;
    private final Provider<TelveVikView> viewProvider;
    private final Provider<TrainDeparturesMapper> departuresMapperProvider;
    private final Provider<TrainCodeMapper> nearbyMapperProvider;
    private final Provider<TrainDeparturesConverter> stationMapperProvider;

    public DeparturesPresenterImpl_Factory(Provider<RemoteConfigProvider> configProvider, Provider<ConfigManager> settingsProvider, Provider<AppApi> apiProvider, Provider<TelveVikView> viewProvider, Provider<TrainDeparturesMapper> departuresMapperProvider, Provider<TrainCodeMapper> nearbyMapperProvider, Provider<TrainDeparturesConverter> stationMapperProvider) {
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.viewProvider = viewProvider;
        this.departuresMapperProvider = departuresMapperProvider;
        this.nearbyMapperProvider = nearbyMapperProvider;
        this.stationMapperProvider = stationMapperProvider;
    }

    /**
     * Static entry point equivalent to the constructor, taking the providers in the presenter's
     * constructor order.
     */
    public static DeparturesPresenterImpl_Factory create(Provider<RemoteConfigProvider> configProvider, Provider<ConfigManager> settingsProvider, Provider<AppApi> apiProvider, Provider<TelveVikView> viewProvider, Provider<TrainDeparturesMapper> departuresMapperProvider, Provider<TrainCodeMapper> nearbyMapperProvider, Provider<TrainDeparturesConverter> stationMapperProvider) {
        return new DeparturesPresenterImpl_Factory(configProvider, settingsProvider, apiProvider, viewProvider, departuresMapperProvider, nearbyMapperProvider, stationMapperProvider);
    }

    /**
     * Calls each provider's get() once, in constructor-parameter order, and passes the results
     * straight to the DeparturesPresenterImpl constructor.
     */
    public static DeparturesPresenterImpl newInstance(Provider<RemoteConfigProvider> configProvider, Provider<ConfigManager> settingsProvider, Provider<AppApi> apiProvider, Provider<TelveVikView> viewProvider, Provider<TrainDeparturesMapper> departuresMapperProvider, Provider<TrainCodeMapper> nearbyMapperProvider, Provider<TrainDeparturesConverter> stationMapperProvider) {
        return new DeparturesPresenterImpl(configProvider.get(), settingsProvider.get(), apiProvider.get(), viewProvider.get(), departuresMapperProvider.get(), nearbyMapperProvider.get(), stationMapperProvider.get());
    }

    @Override
    public DeparturesPresenterImpl get() {
        return newInstance(configProvider, settingsProvider, apiProvider, viewProvider, departuresMapperProvider, nearbyMapperProvider, stationMapperProvider);
    }
}
