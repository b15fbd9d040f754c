/*
 * Builds a TokenAuthenticator from three providers: a CustomerSession, a ViewContract and a
 * CrashReporter. Nothing is cached, so each get() resolves all three providers afresh and
 * constructs a new authenticator.
 */
package app.auth;

import app.session.CustomerSession;
import app.reporting.CrashReporter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TokenAuthenticator> {
    /**
     * apiProvider supplies the CustomerSession, storeProvider the ViewContract and configProvider
     * the CrashReporter; go by the types, not the field names.
     */
    private final Provider<CustomerSession> apiProvider;
    private final Provider<ViewContract> storeProvider;
    private final Provider<CrashReporter> configProvider;

    public RepositoryFactory(Provider<CustomerSession> apiProvider,Provider<ViewContract> storeProvider,Provider<CrashReporter> configProvider) {
        this.apiProvider = apiProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static RepositoryFactory create(Provider<CustomerSession> apiProvider,Provider<ViewContract> storeProvider,Provider<CrashReporter> configProvider) {
        return new RepositoryFactory(apiProvider,storeProvider,configProvider);
    }

    /**
     * Providers are read in argument order (session, then view contract, then crash reporter),
     * matching the TokenAuthenticator constructor's parameter order.
     */
    public static TokenAuthenticator newInstance(Provider<CustomerSession> apiProvider,Provider<ViewContract> storeProvider,Provider<CrashReporter> configProvider) {
        return new TokenAuthenticator(apiProvider.get(),storeProvider.get(),configProvider.get());
    }

    @Override
    public TokenAuthenticator get() {
        return newInstance(apiProvider,storeProvider,configProvider);
    }
}
