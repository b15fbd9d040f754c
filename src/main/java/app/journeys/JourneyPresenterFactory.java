/*
 * Injection factory around an AnalyticsTracker provider. create only stores the provider. get()
 * delegates to provideInstance, which asks the provider for a tracker each time and passes it to
 * the RaldaVanAnalyticsTracker constructor. The provider decides whether the same AnalyticsTracker
 * comes back on repeated calls.
 */
package app.journeys;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

/**
 * Despite its name, this factory builds RaldaVanAnalyticsTracker, a new one on each get().
 */
public final class JourneyPresenterFactory implements Factory<RaldaVanAnalyticsTracker> {
    private final Provider<AnalyticsTracker> trackerProvider;

    public JourneyPresenterFactory(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static JourneyPresenterFactory create(Provider<AnalyticsTracker> trackerProvider) {
        return new JourneyPresenterFactory(trackerProvider);
    }

    public static RaldaVanAnalyticsTracker provideInstance(Provider<AnalyticsTracker> trackerProvider) {
        return new RaldaVanAnalyticsTracker(trackerProvider.get());
    }

    @Override
    public RaldaVanAnalyticsTracker get() {
        return provideInstance(trackerProvider);
    }
}
