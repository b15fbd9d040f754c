/*
 * Exposes a DepartureBoardAnalyticsTracker as the DepartureBoardAnalytics interface. get() first
 * pulls a tracker from the injected provider, then passes it through
 * FavouriteModule.bindDeparturesAdapter, which returns the same object. It then null-checks the
 * result, so users of the interface receive whatever instance that provider yields.
 */
package app.telvevik;

import app.departures.analytics.DepartureBoardAnalytics;
import app.departures.analytics.DepartureBoardAnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeparturesAdapterProvider implements Factory<DepartureBoardAnalytics> {

    private final FavouriteModule module;

    private final Provider<DepartureBoardAnalyticsTracker> departuresProvider;

    public DeparturesAdapterProvider(FavouriteModule module, Provider<DepartureBoardAnalyticsTracker> departuresProvider) {
        this.module = module;
        this.departuresProvider = departuresProvider;
    }

    public static DeparturesAdapterProvider create(FavouriteModule module, Provider<DepartureBoardAnalyticsTracker> departuresProvider) {
        return new DeparturesAdapterProvider(module, departuresProvider);
    }

    /**
     * Calls departuresProvider.get() on every invocation; whether that gives a new tracker or a
     * shared one depends on the provider passed in.
     */
    public static DepartureBoardAnalytics provide(FavouriteModule module, Provider<DepartureBoardAnalyticsTracker> departuresProvider) {
        return provideNonNull(module, departuresProvider.get());
    }

    public static DepartureBoardAnalytics provideNonNull(FavouriteModule module, DepartureBoardAnalyticsTracker analyticsListener) {
        return Preconditions.checkNotNull(module.bindDeparturesAdapter(analyticsListener), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepartureBoardAnalytics get() {
        return provide(module, departuresProvider);
    }
}
