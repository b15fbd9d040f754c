package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory; every get() reads the String provider again and wraps it in a new
 * AppVersionInterceptor.
 */
public final class ConfigFactory implements Factory<AppVersionInterceptor> {
    private final Provider<String> valueProvider;

    public ConfigFactory(Provider<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public static ConfigFactory create(Provider<String> valueProvider) {
        return new ConfigFactory(valueProvider);
    }

    public static AppVersionInterceptor newInstance(Provider<String> valueProvider) {
        return new AppVersionInterceptor(valueProvider.get());
    }

    @Override
    public AppVersionInterceptor get() {
        return newInstance(valueProvider);
    }
}
