/*
 * Dagger factory that creates a RouteOptionTracker from a feedback client provider and a Context
 * provider. get delegates to the static newInstance, which pulls one value from each provider and
 * builds a fresh tracker. As a result, every get call returns a new object.
 */
package journey.options;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.feedback.ApptentiveClient;

public final class RouteOptionTrackerFactory implements Factory<RouteOptionTracker> {
    private final Provider<ApptentiveClient> trackerProvider;
    private final Provider<Context> contextProvider;

    public RouteOptionTrackerFactory(Provider<ApptentiveClient> trackerProvider2,
                                     Provider<Context> contextProvider2) {
        this.trackerProvider = trackerProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public RouteOptionTracker get() {
        return newInstance(trackerProvider, contextProvider);
    }

    /**
     * Only wraps the providers; no client or context is fetched until get or newInstance runs.
     */
    public static RouteOptionTrackerFactory create(Provider<ApptentiveClient> trackerProvider2,
                                                   Provider<Context> contextProvider2) {
        return new RouteOptionTrackerFactory(trackerProvider2, contextProvider2);
    }

    public static RouteOptionTracker newInstance(Provider<ApptentiveClient> trackerProvider2,
                                                 Provider<Context> contextProvider2) {
        // The client is passed before the context, matching the order of RouteOptionTracker's
        // constructor.
        return new RouteOptionTracker(trackerProvider2.get(), contextProvider2.get());
    }
}
