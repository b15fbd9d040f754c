/*
 * On each get, resolves the analytics from its provider, hands it to the module's
 * provideSeatReservationAnalytics, and returns the result after a null check. provideFromProvider
 * does the resolution and provideSummary does the module call, so callers that already hold the
 * analytics can bypass the provider.
 */
package app.reserveseats.di;

import app.almelia.SeatReservationAnalytics;
import app.almelia.LorsaRixView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a LorsaRixView that the module builds from SeatReservationAnalytics.
 */
public final class SeatsSummaryProvider implements Factory<LorsaRixView> {
    /**
     * The same module instance is used for every get; the factory keeps no other state.
     */
    private final ReserveSeatsModule module;

    private final Provider<SeatReservationAnalytics> analyticsProvider;

    public SeatsSummaryProvider(ReserveSeatsModule module,
            Provider<SeatReservationAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static SeatsSummaryProvider create(ReserveSeatsModule module,
            Provider<SeatReservationAnalytics> analyticsProvider) {
        return new SeatsSummaryProvider(module, analyticsProvider);
    }

    public static LorsaRixView provideFromProvider(ReserveSeatsModule module,
            Provider<SeatReservationAnalytics> analyticsProvider) {
        // Reads the analytics provider on each call, so every get passes whatever instance the
        // provider returns at that moment.
        return provideSummary(module, analyticsProvider.get());
    }

    public static LorsaRixView provideSummary(ReserveSeatsModule instance,
            SeatReservationAnalytics analytics) {
        // A null from the module throws a NullPointerException with the message below instead of
        // being returned.
        return Preconditions.checkNotNull(instance.provideSeatReservationAnalytics(analytics),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LorsaRixView get() {
        return provideFromProvider(module, analyticsProvider);
    }
}
