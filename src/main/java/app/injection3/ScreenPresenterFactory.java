/*
 * Dagger factory for JourneyDateHelper that resolves a ConfigManager and a ResourceProvider from
 * its providers each time get runs, while create stores the providers without building anything.
 */
package app.injection3;

import config.ConfigManager;
import app.config2.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<JourneyDateHelper> {
    /**
     * Supplies the ConfigManager, the helper's first constructor argument.
     */
    private final Provider<ConfigManager> repositoryProvider;

    /**
     * Supplies the ResourceProvider, the second constructor argument.
     */
    private final Provider<ResourceProvider> serviceProvider;

    public ScreenPresenterFactory(Provider<ConfigManager> repositoryProvider,
                                  Provider<ResourceProvider> serviceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public JourneyDateHelper get() {
        // get delegates to newInstance, so both paths build the helper in the same way.
        return newInstance(repositoryProvider, serviceProvider);
    }

    public static ScreenPresenterFactory create(Provider<ConfigManager> repositoryProvider,
                                                Provider<ResourceProvider> serviceProvider) {
        return new ScreenPresenterFactory(repositoryProvider, serviceProvider);
    }

    public static JourneyDateHelper newInstance(Provider<ConfigManager> repositoryProvider,
                                                Provider<ResourceProvider> serviceProvider) {
        // ConfigManager goes first and ResourceProvider second; swapping them would not match the
        // JourneyDateHelper constructor.
        return new JourneyDateHelper(repositoryProvider.get(), serviceProvider.get());
    }
}
