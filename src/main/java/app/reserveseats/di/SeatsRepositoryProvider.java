/*
 * Dagger factory that fetches a ReservationPresenter on each get, passes it to the module's
 * provideNetworkService and returns the ReservationView that comes back. provideFromProvider
 * resolves the presenter, and provideSeatsRepository does the module call and the null check. Code
 * that already holds a presenter can therefore call provideSeatsRepository directly.
 */
package app.reserveseats.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import reservation.ReservationPresenter;
import reservation.ReservationView;

public final class SeatsRepositoryProvider implements Factory<ReservationView> {
    private final ReserveSeatsModule module;

    private final Provider<ReservationPresenter> seatsProvider;

    public SeatsRepositoryProvider(ReserveSeatsModule module, Provider<ReservationPresenter> seatsProvider) {
        this.module = module;
        this.seatsProvider = seatsProvider;
    }

    public static SeatsRepositoryProvider create(ReserveSeatsModule module,
            Provider<ReservationPresenter> seatsProvider) {
        return new SeatsRepositoryProvider(module, seatsProvider);
    }

    public static ReservationView provideFromProvider(ReserveSeatsModule module,
            Provider<ReservationPresenter> seatsProvider) {
        // The presenter is resolved here, on every call, rather than once when the factory is
        // created.
        return provideSeatsRepository(module, seatsProvider.get());
    }

    public static ReservationView provideSeatsRepository(ReserveSeatsModule instance,
            ReservationPresenter seatsPresenter) {
        // The module builds the view from the presenter; a null result throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNetworkService(seatsPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ReservationView get() {
        return provideFromProvider(module, seatsProvider);
    }
}
