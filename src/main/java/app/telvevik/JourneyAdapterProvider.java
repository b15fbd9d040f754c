/*
 * Exposes a FavouriteRailStationSaver as the FavouriteSaver interface. get() pulls a saver from
 * the injected provider, passes it unchanged through FavouriteModule.bindJourneyAdapter, and
 * null-checks the result.
 */
package app.telvevik;

import app.favourites3.FavouriteRailStationSaver;
import app.favourites3.FavouriteSaver;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyAdapterProvider implements Factory<FavouriteSaver> {
    private final FavouriteModule module;

    private final Provider<FavouriteRailStationSaver> journeyProvider;

    public JourneyAdapterProvider(FavouriteModule module, Provider<FavouriteRailStationSaver> journeyProvider) {
        this.module = module;
        this.journeyProvider = journeyProvider;
    }

    public static JourneyAdapterProvider create(FavouriteModule module,
                                                Provider<FavouriteRailStationSaver> journeyProvider) {
        return new JourneyAdapterProvider(module, journeyProvider);
    }

    /**
     * The provider is read once per call, so two get() calls return the same saver only if that
     * provider shares one.
     */
    public static FavouriteSaver provide(FavouriteModule module,
                                         Provider<FavouriteRailStationSaver> journeyProvider) {
        return provideNonNull(module, journeyProvider.get());
    }

    /**
     * A null saver from the provider shows up here as a NullPointerException with the Dagger
     * message, not earlier.
     */
    public static FavouriteSaver provideNonNull(FavouriteModule module, FavouriteRailStationSaver adapter) {
        return Preconditions.checkNotNull(module.bindJourneyAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FavouriteSaver get() {
        return provide(module, journeyProvider);
    }
}
