/*
 * Supplies a TrainCodeMapper from FavouriteModule.createRecentJourneysRoute, which builds a new
 * one on every call, so each get() here yields a separate instance.
 */
package app.telvevik;

import app.trains.departures.TrainCodeMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecentJourneysRouteProvider implements Factory<TrainCodeMapper> {

    private final FavouriteModule module;

    public RecentJourneysRouteProvider(FavouriteModule module) {
        this.module = module;
    }

    public static RecentJourneysRouteProvider create(FavouriteModule module) {
        return new RecentJourneysRouteProvider(module);
    }

    public static TrainCodeMapper provide(FavouriteModule module) {
        return provideNonNull(module);
    }

    /**
     * A freshly constructed object is never null, so this check always passes.
     */
    public static TrainCodeMapper provideNonNull(FavouriteModule module) {
        return Preconditions.checkNotNull(module.createRecentJourneysRoute(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrainCodeMapper get() {
        return provide(module);
    }
}
