/*
 * Builds an AuthInterceptor from a ConfigManager and a SecureStorageManager, each taken from its
 * own provider. No instance is kept, so every get() resolves both providers and returns a new
 * interceptor.
 */
package app.auth;

import com.selridex.app.persistence.SecureStorageManager;

import config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecureConfigFactory implements Factory<AuthInterceptor> {
    private final Provider<ConfigManager> configProvider;
    private final Provider<SecureStorageManager> storageProvider;

    public SecureConfigFactory(Provider<ConfigManager> configProvider,Provider<SecureStorageManager> storageProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
    }

    public static SecureConfigFactory create(Provider<ConfigManager> configProvider,Provider<SecureStorageManager> storageProvider) {
        return new SecureConfigFactory(configProvider,storageProvider);
    }

    /**
     * Config is resolved before storage, matching the constructor's argument order. A caller that
     * already holds the providers can call this without creating a factory.
     */
    public static AuthInterceptor newInstance(Provider<ConfigManager> configProvider,Provider<SecureStorageManager> storageProvider) {
        return new AuthInterceptor(configProvider.get(),storageProvider.get());
    }

    @Override
    public AuthInterceptor get() {
        return newInstance(configProvider,storageProvider);
    }
}
