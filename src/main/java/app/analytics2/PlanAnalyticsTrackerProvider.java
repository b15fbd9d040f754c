/*
 * Factory that builds a PlanAnalyticsTracker from an AnalyticsTracker provider. get() delegates to
 * the static provide, which reads the provider and wraps the result in a new tracker on every
 * call, so this factory caches nothing.
 */
package app.analytics2;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlanAnalyticsTrackerProvider implements Factory<PlanAnalyticsTracker> {

    private final Provider<AnalyticsTracker> trackerProvider;

    public PlanAnalyticsTrackerProvider(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static PlanAnalyticsTrackerProvider create(Provider<AnalyticsTracker> tracker) {
        return new PlanAnalyticsTrackerProvider(tracker);
    }

    public static PlanAnalyticsTracker provide(Provider<AnalyticsTracker> trackerProvider) {
        return new PlanAnalyticsTracker(trackerProvider.get());
    }

    @Override
    public PlanAnalyticsTracker get() {
        return provide(trackerProvider);
    }
}
