package app.tickets;

import com.selridex.app.persistence.SecureStorageManager;

import api.AppApi;

import app.config2.FlavourProvider;
import app.inject.factory.DaggerFactory;
import app.inject.provider.DaggerProvider;
import app.session.CustomerSession;

/**
 * Dagger factory; every get() call builds a new repository and does not cache one.
 */
public final class TicketsRepositoryFactory implements DaggerFactory<TicketRepositoryImpl> {

    /**
     * The field names do not match their types; go by the generic type when wiring them.
     */
    private final DaggerProvider<AppApi> configProvider;
    private final DaggerProvider<CustomerSession> apiProvider;
    private final DaggerProvider<SecureStorageManager> secureStorageProvider;
    private final DaggerProvider<FlavourProvider> analyticsProvider;

    public TicketsRepositoryFactory(DaggerProvider<AppApi> configProvider, DaggerProvider<CustomerSession> apiProvider,
                                    DaggerProvider<SecureStorageManager> secureStorageProvider, DaggerProvider<FlavourProvider> analyticsProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TicketRepositoryImpl get() {
        return provideInstance(configProvider, apiProvider, secureStorageProvider, analyticsProvider);
    }

    public static TicketsRepositoryFactory create(DaggerProvider<AppApi> configProvider, DaggerProvider<CustomerSession> apiProvider,
                                                  DaggerProvider<SecureStorageManager> secureStorageProvider, DaggerProvider<FlavourProvider> analyticsProvider) {
        return new TicketsRepositoryFactory(configProvider, apiProvider, secureStorageProvider, analyticsProvider);
    }

    /**
     * The argument order must match the TicketRepositoryImpl constructor, because each provider is
     * resolved in turn and passed by position.
     */
    public static TicketRepositoryImpl provideInstance(DaggerProvider<AppApi> configProvider, DaggerProvider<CustomerSession> apiProvider,
                                                   DaggerProvider<SecureStorageManager> secureStorageProvider, DaggerProvider<FlavourProvider> analyticsProvider) {
        return new TicketRepositoryImpl(configProvider.get(), apiProvider.get(), secureStorageProvider.get(), analyticsProvider.get());
    }
}
