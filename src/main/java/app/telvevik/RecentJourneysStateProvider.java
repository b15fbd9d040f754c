/*
 * Supplies a TrainDeparturesMapper built by FavouriteModule.createRecentJourneysState. That method
 * calls new each time, so this factory never reuses a mapper between get() calls.
 */
package app.telvevik;

import app.trains.departures.TrainDeparturesMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentJourneysStateProvider implements Factory<TrainDeparturesMapper> {
    private final FavouriteModule module;

    public RecentJourneysStateProvider(FavouriteModule module) {
        this.module = module;
    }

    public static RecentJourneysStateProvider create(FavouriteModule module) {
        return new RecentJourneysStateProvider(module);
    }

    /**
     * When RecentJourneysViewModelProvider is given this factory, every converter it makes gets
     * its own new mapper.
     */
    public static TrainDeparturesMapper provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    public static TrainDeparturesMapper provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.createRecentJourneysState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrainDeparturesMapper get() {
        return provide(module);
    }
}
