/*
 * Factory that builds a new FusedLocationProvider on every get, resolving a Context and a
 * LocationRequest from its two providers at that moment.
 */
package location;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FusedLocationProviderFactory implements Factory<FusedLocationProvider> {
    private final Provider<Context> contextProvider;

    private final Provider<LocationRequest> requestProvider;

    public FusedLocationProviderFactory(Provider<Context> contextProvider,
            Provider<LocationRequest> requestProvider) {
        this.contextProvider = contextProvider;
        this.requestProvider = requestProvider;
    }

    @Override
    public FusedLocationProvider get() {
        // get and newInstance share one construction path.
        return newInstance(contextProvider, requestProvider);
    }

    public static FusedLocationProviderFactory create(Provider<Context> contextProvider,
            Provider<LocationRequest> requestProvider) {
        return new FusedLocationProviderFactory(contextProvider, requestProvider);
    }

    public static FusedLocationProvider newInstance(Provider<Context> contextProvider,
            Provider<LocationRequest> requestProvider) {
        // No instance is cached, so each call creates its own GoogleApiClient and listener list;
        // whether a single provider is shared depends on how this factory is scoped where it is
        // used.
        return new FusedLocationProvider(contextProvider.get(), requestProvider.get());
    }
}
