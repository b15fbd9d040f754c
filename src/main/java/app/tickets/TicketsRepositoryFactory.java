/*
 * Builds a TicketRepositoryImpl from four providers. The constructor and create only store them.
 * get passes them to provideInstance, which calls each provider's get and hands the results, in
 * order, to the repository constructor, so every call to get creates a new repository.
 */
package app.tickets;

import com.selridex.app.persistence.SecureStorageManager;

import api.AppApi;

import app.config2.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.session.CustomerSession;

public final class TicketsRepositoryFactory implements Factory<TicketRepositoryImpl> {

    /**
     * Field names differ from their contents: configProvider yields AppApi and apiProvider yields
     * CustomerSession. Argument positions, not names, decide what reaches the repository.
     */
    private final Provider<AppApi> configProvider;
    private final Provider<CustomerSession> apiProvider;
    private final Provider<SecureStorageManager> secureStorageProvider;
    private final Provider<FlavourProvider> analyticsProvider;

    public TicketsRepositoryFactory(Provider<AppApi> configProvider, Provider<CustomerSession> apiProvider,
                                    Provider<SecureStorageManager> secureStorageProvider, Provider<FlavourProvider> analyticsProvider) {
        this.configProvider = configProvider;
        this.apiProvider = apiProvider;
        this.secureStorageProvider = secureStorageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public TicketRepositoryImpl get() {
        return provideInstance(configProvider, apiProvider, secureStorageProvider, analyticsProvider);
    }

    public static TicketsRepositoryFactory create(Provider<AppApi> configProvider, Provider<CustomerSession> apiProvider,
                                                  Provider<SecureStorageManager> secureStorageProvider, Provider<FlavourProvider> analyticsProvider) {
        return new TicketsRepositoryFactory(configProvider, apiProvider, secureStorageProvider, analyticsProvider);
    }

    /**
     * The argument order must match the TicketRepositoryImpl constructor: AppApi, CustomerSession,
     * SecureStorageManager, FlavourProvider.
     */
    public static TicketRepositoryImpl provideInstance(Provider<AppApi> configProvider, Provider<CustomerSession> apiProvider,
                                                   Provider<SecureStorageManager> secureStorageProvider, Provider<FlavourProvider> analyticsProvider) {
        return new TicketRepositoryImpl(configProvider.get(), apiProvider.get(), secureStorageProvider.get(), analyticsProvider.get());
    }
}
