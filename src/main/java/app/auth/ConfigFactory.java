package app.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory; every get() reads the String provider again and wraps it in a new
 * WelviDexJourneyIntent.
 */
public final class ConfigFactory implements Factory<WelviDexJourneyIntent> {
    private final Provider<String> valueProvider;

    public ConfigFactory(Provider<String> valueProvider) {
        this.valueProvider = valueProvider;
    }

    public static ConfigFactory create(Provider<String> valueProvider) {
        return new ConfigFactory(valueProvider);
    }

    public static WelviDexJourneyIntent newInstance(Provider<String> valueProvider) {
        return new WelviDexJourneyIntent(valueProvider.get());
    }

    @Override
    public WelviDexJourneyIntent get() {
        return newInstance(valueProvider);
    }
}
