/*
 * Factory whose only dependency is the module: each get calls createLocationRequest, which builds
 * a fresh LocationRequest every time, and rejects a null result.
 */
package location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationRequestFactory implements Factory<LocationRequest> {
    private final LocationModule module;

    public LocationModule_ProvideLocationRequestFactory(LocationModule module) {
        this.module = module;
    }

    @Override
    public LocationRequest get() {
        return provideInstance(module);
    }

    public static LocationModule_ProvideLocationRequestFactory create(LocationModule module) {
        return new LocationModule_ProvideLocationRequestFactory(module);
    }

    public static LocationRequest provideInstance(LocationModule module) {
        return proxyProvide(module);
    }

    public static LocationRequest proxyProvide(LocationModule instance) {
        // A new request object is made on each call, so changing one does not affect requests
        // handed out earlier.
        return Preconditions.checkNotNull(instance.createLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
