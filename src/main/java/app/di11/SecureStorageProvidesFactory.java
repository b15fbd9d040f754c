/*
 * get() forwards the four providers to proxyProvideSecureStorage, which resolves them in parameter
 * order and calls provideSecureStorage. That method passes the values to
 * NetworkModule.provideAuthenticator and turns a null result into a NullPointerException. Nothing
 * is cached here, so each get() returns the result of a new module call. It consumes
 * RequestBuilder, which is the type RequestBuilderProvidesFactory produces.
 */
package app.di11;

import app.auth.RequestBuilder;
import app.auth.SessionIdInterceptor;
import config.ConfigManager;
import com.selridex.app.persistence.SecureStorageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Authenticator;

/**
 * Supplies an okhttp Authenticator built from a RequestBuilder, ConfigManager,
 * SecureStorageManager and SessionIdInterceptor. It is one of the Authenticator bindings that
 * ConfigProvidesFactory takes.
 */
public final class SecureStorageProvidesFactory implements Factory<Authenticator> {
    private final NetworkModule module;
    private final Provider<RequestBuilder> requestBuilderProvider;
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<SecureStorageManager> storageManagerProvider;
    /**
     * This is a SessionIdInterceptor provider, with the same field name and type as in
     * ConfigProvidesFactory.
     */
    private final Provider<SessionIdInterceptor> tokenStoreProvider;

    /**
     * The constructor parameter order matches the fields and the static methods, so all of these
     * must change together.
     */
    public SecureStorageProvidesFactory(NetworkModule module,
            Provider<RequestBuilder> requestBuilderProvider, Provider<ConfigManager> configManagerProvider,
            Provider<SecureStorageManager> storageManagerProvider, Provider<SessionIdInterceptor> tokenStoreProvider) {
        this.module = module;
        this.requestBuilderProvider = requestBuilderProvider;
        this.configManagerProvider = configManagerProvider;
        this.storageManagerProvider = storageManagerProvider;
        this.tokenStoreProvider = tokenStoreProvider;
    }

    public static SecureStorageProvidesFactory create(NetworkModule module,
            Provider<RequestBuilder> requestBuilderProvider, Provider<ConfigManager> configManagerProvider,
            Provider<SecureStorageManager> storageManagerProvider, Provider<SessionIdInterceptor> tokenStoreProvider) {
        return new SecureStorageProvidesFactory(module, requestBuilderProvider, configManagerProvider,
                storageManagerProvider, tokenStoreProvider);
    }

    public static Authenticator proxyProvideSecureStorage(NetworkModule module,
            Provider<RequestBuilder> requestBuilderProvider, Provider<ConfigManager> configManagerProvider,
            Provider<SecureStorageManager> storageManagerProvider, Provider<SessionIdInterceptor> tokenStoreProvider) {
        // The values are resolved left to right: RequestBuilder, ConfigManager,
        // SecureStorageManager, then SessionIdInterceptor. An exception from one leaves the later
        // providers unasked.
        return provideSecureStorage(module, requestBuilderProvider.get(), configManagerProvider.get(),
                storageManagerProvider.get(), tokenStoreProvider.get());
    }

    public static Authenticator provideSecureStorage(NetworkModule module, RequestBuilder requestBuilder,
            ConfigManager configManager, SecureStorageManager storageManager, SessionIdInterceptor tokenStore) {
        // The module receives the arguments in the same order as this method's parameters.
        Authenticator result = module.provideAuthenticator(requestBuilder, configManager, storageManager,
                tokenStore);
        // A null Authenticator from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Authenticator get() {
        return proxyProvideSecureStorage(module, requestBuilderProvider, configManagerProvider,
                storageManagerProvider, tokenStoreProvider);
    }
}
