/*
 * Dagger factory producing a tracking AnalyticsTracker: get() resolves an ElviRiaTracker from its
 * provider and passes it to the module's provideApptentiveTracking, so the module, not this class,
 * decides what is built.
 */
package app.melberix;

import tracking.AnalyticsTracker;

import tracking.ElviRiaTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SeatReservationFactory implements Factory<AnalyticsTracker> {

    private final ElviRiaFragmentModule module;

    private final Provider<ElviRiaTracker> provider;

    public SeatReservationFactory(ElviRiaFragmentModule module, Provider<ElviRiaTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static SeatReservationFactory create(ElviRiaFragmentModule module, Provider<ElviRiaTracker> provider) {
        return new SeatReservationFactory(module, provider);
    }

    public static AnalyticsTracker provideSeatService(ElviRiaFragmentModule module, Provider<ElviRiaTracker> provider) {
        // The provider is resolved here on every call, so each get() asks it for an ElviRiaTracker
        // again.
        return provideSeatReservation(module, provider.get());
    }

    public static AnalyticsTracker provideSeatReservation(ElviRiaFragmentModule module, ElviRiaTracker provider) {
        // A null result from the module throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideApptentiveTracking(provider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTracker get() {
        return provideSeatService(module, provider);
    }
}
