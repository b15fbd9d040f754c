/*
 * Supplies GooglePayAnalytics for injection. create only stores the tracker provider. Each get()
 * goes through provideInstance, which pulls an AnalyticsTracker from that provider and wraps it in
 * a new GooglePayAnalytics, so this factory reuses no instance.
 */
package app.googlepay2;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.analytics6.AnalyticsTracker;

public final class GooglePayAnalyticsFactory implements Factory<GooglePayAnalytics> {
    private final Provider<AnalyticsTracker> trackerProvider;

    public GooglePayAnalyticsFactory(Provider<AnalyticsTracker> trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    public static GooglePayAnalyticsFactory create(Provider<AnalyticsTracker> trackerProvider) {
        return new GooglePayAnalyticsFactory(trackerProvider);
    }

    public static GooglePayAnalytics provideInstance(Provider<AnalyticsTracker> trackerProvider) {
        return new GooglePayAnalytics(trackerProvider.get());
    }

    @Override
    public GooglePayAnalytics get() {
        return provideInstance(trackerProvider);
    }
}
