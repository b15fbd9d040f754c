/*
 * Dagger factory that returns the ReserveSeatsView produced by the module's provideActivityView,
 * checking it for null on each get.
 */
package app.reserveseats.di;

import app.reserve.inject.ReserveSeatsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeatsCatalogProvider implements Factory<ReserveSeatsView> {
    private final ReserveSeatsModule module;

    public SeatsCatalogProvider(ReserveSeatsModule module) {
        this.module = module;
    }

    public static SeatsCatalogProvider create(ReserveSeatsModule module) {
        return new SeatsCatalogProvider(module);
    }

    public static ReserveSeatsView provideCatalogFromModule(ReserveSeatsModule instance) {
        return provideCatalog(instance);
    }

    public static ReserveSeatsView provideCatalog(ReserveSeatsModule instance) {
        // A null result from the module throws a NullPointerException carrying this message, so
        // null never reaches the caller.
        return Preconditions.checkNotNull(instance.provideActivityView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReserveSeatsView get() {
        return provideCatalogFromModule(module);
    }
}
