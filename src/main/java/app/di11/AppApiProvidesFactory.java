/*
 * Supplies an AppApi by passing a NetworkManager from the injected provider to
 * AppModule.provideNetworkManager. Calls run from get to proxyProvideAppApi, which resolves the
 * dependency, and then to provideAppApi, which calls the module and refuses a null result.
 */
package app.di11;

import api.NetworkManager;
import api.AppApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppApiProvidesFactory implements Factory<AppApi> {
    private final AppModule module;
    private final Provider<NetworkManager> provider;

    public AppApiProvidesFactory(AppModule module, Provider<NetworkManager> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static AppApiProvidesFactory create(AppModule module, Provider<NetworkManager> provider) {
        return new AppApiProvidesFactory(module, provider);
    }

    public static AppApi proxyProvideAppApi(AppModule module, Provider<NetworkManager> provider) {
        // The provider is asked again on every call, and this factory keeps no instance, so each
        // get() returns whatever the module produces at that moment.
        return provideAppApi(module, provider.get());
    }

    public static AppApi provideAppApi(AppModule module, NetworkManager config) {
        AppApi result = module.provideNetworkManager(config);
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so a caller of get() cannot receive null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AppApi get() {
        return proxyProvideAppApi(module, provider);
    }
}
