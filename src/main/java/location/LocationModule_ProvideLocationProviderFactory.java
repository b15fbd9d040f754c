/*
 * Factory that binds LocationProvider: each get resolves a FusedLocationProvider from its provider
 * and passes it through the module's provideLocationProvider, which returns it unchanged, so
 * callers of the interface receive the fused implementation.
 */
package location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationModule_ProvideLocationProviderFactory implements Factory<LocationProvider> {
    private final LocationModule module;

    private final Provider<FusedLocationProvider> providerProvider;

    public LocationModule_ProvideLocationProviderFactory(LocationModule module,
            Provider<FusedLocationProvider> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public LocationProvider get() {
        return provideInstance(module, providerProvider);
    }

    public static LocationModule_ProvideLocationProviderFactory create(LocationModule module,
            Provider<FusedLocationProvider> providerProvider) {
        return new LocationModule_ProvideLocationProviderFactory(module, providerProvider);
    }

    public static LocationProvider provideInstance(LocationModule module,
            Provider<FusedLocationProvider> providerProvider) {
        // The provider is asked on every call, so whether callers share one FusedLocationProvider
        // depends on that provider.
        return proxyProvide(module, providerProvider.get());
    }

    public static LocationProvider proxyProvide(LocationModule instance, FusedLocationProvider provider) {
        // A null result becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideLocationProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
