/*
 * Dagger factory that obtains a SeatReservationFragment from its provider on each get and asks the
 * module's providePresentation to turn it into a SeatReservationView. get goes through
 * provideFromProvider, which resolves the fragment, and then providePricing, which calls the
 * module and rejects a null result.
 */
package app.reserveseats.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import seatreservation.SeatReservationFragment;
import seatreservation.SeatReservationView;

public final class SeatsPricingProvider implements Factory<SeatReservationView> {
    private final ReserveSeatsModule module;

    private final Provider<SeatReservationFragment> fragmentProvider;

    public SeatsPricingProvider(ReserveSeatsModule module,
            Provider<SeatReservationFragment> fragmentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
    }

    public static SeatsPricingProvider create(ReserveSeatsModule module,
            Provider<SeatReservationFragment> fragmentProvider) {
        return new SeatsPricingProvider(module, fragmentProvider);
    }

    public static SeatReservationView provideFromProvider(ReserveSeatsModule module,
            Provider<SeatReservationFragment> fragmentProvider) {
        // The fragment is fetched at call time, so each get uses whatever the provider returns at
        // that moment.
        return providePricing(module, fragmentProvider.get());
    }

    public static SeatReservationView providePricing(ReserveSeatsModule instance,
            SeatReservationFragment seatReservationFragment) {
        // A null view from the module raises a NullPointerException with the message below instead
        // of being returned.
        return Preconditions.checkNotNull(instance.providePresentation(seatReservationFragment),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SeatReservationView get() {
        return provideFromProvider(module, fragmentProvider);
    }
}
