/*
 * Builds a TrainDeparturesConverter around a TrainDeparturesMapper. get() pulls a mapper from the
 * injected provider and hands it to FavouriteModule.createRecentJourneysViewModel, which
 * constructs a new converter; the result is then checked for null. Whether converters share a
 * mapper depends on that provider, and with RecentJourneysStateProvider each converter gets a
 * fresh one.
 */
package app.telvevik;

import app.trains.departures.TrainDeparturesConverter;
import app.trains.departures.TrainDeparturesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentJourneysViewModelProvider implements Factory<TrainDeparturesConverter> {
    private final FavouriteModule module;

    /**
     * Supplies the converter's mapper and is read once per get().
     */
    private final Provider<TrainDeparturesMapper> recentJourneysStateProvider;

    public RecentJourneysViewModelProvider(FavouriteModule module,
                                           Provider<TrainDeparturesMapper> recentJourneysStateProvider) {
        this.module = module;
        this.recentJourneysStateProvider = recentJourneysStateProvider;
    }

    public static RecentJourneysViewModelProvider create(FavouriteModule module,
                                                         Provider<TrainDeparturesMapper> recentJourneysStateProvider) {
        return new RecentJourneysViewModelProvider(module, recentJourneysStateProvider);
    }

    public static TrainDeparturesConverter provide(FavouriteModule module,
                                                   Provider<TrainDeparturesMapper> recentJourneysStateProvider) {
        // The mapper is fetched before the module call, so if the mapper provider throws, this
        // stops here and no converter is created.
        return provideNonNull(module, recentJourneysStateProvider.get());
    }

    public static TrainDeparturesConverter provideNonNull(FavouriteModule module,
                                                          TrainDeparturesMapper state) {
        return Preconditions.checkNotNull(module.createRecentJourneysViewModel(state), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrainDeparturesConverter get() {
        return provide(module, recentJourneysStateProvider);
    }
}
