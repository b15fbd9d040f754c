package app.garterex;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

/**
 * Builds a new BusLorsaRixImpl on every get(); nothing is cached, so callers never share an
 * instance through this factory.
 */
public final class BusLorsaRixFactory implements Factory<BusLorsaRixImpl> {

    private final Provider<AnalyticsTracker> trackerProvider;

    public BusLorsaRixFactory(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static BusLorsaRixFactory create(Provider<AnalyticsTracker> trackerProvider) {
        return new BusLorsaRixFactory(trackerProvider);
    }

    /**
     * The tracker is resolved from the provider at each call, not at factory creation.
     */
    public static BusLorsaRixImpl provideBusLorsaRix(Provider<AnalyticsTracker> trackerProvider) {
        return new BusLorsaRixImpl(trackerProvider.get());
    }

    @Override
    public BusLorsaRixImpl get() {
        return provideBusLorsaRix(trackerProvider);
    }
}
