package journey.options;

import android.content.Context;

import app.di.factory.DaggerFactory;
import app.di.provider.DaggerProvider;
import app.feedback.ApptentiveClient;

/**
 * Builds RouteOptionTracker objects from the injected providers.
 */
public final class RouteOptionTrackerFactory implements DaggerFactory<RouteOptionTracker> {
    private final DaggerProvider<ApptentiveClient> trackerProvider;
    private final DaggerProvider<Context> contextProvider;

    public RouteOptionTrackerFactory(DaggerProvider<ApptentiveClient> trackerProvider2,
                                     DaggerProvider<Context> contextProvider2) {
        this.trackerProvider = trackerProvider2;
        this.contextProvider = contextProvider2;
    }

    @Override
    public RouteOptionTracker get() {
        return newInstance(trackerProvider, contextProvider);
    }

    public static RouteOptionTrackerFactory create(DaggerProvider<ApptentiveClient> trackerProvider2,
                                                   DaggerProvider<Context> contextProvider2) {
        return new RouteOptionTrackerFactory(trackerProvider2, contextProvider2);
    }

    /**
     * Reads both providers once, at the moment of construction, so later provider changes do not
     * affect this tracker.
     */
    public static RouteOptionTracker newInstance(DaggerProvider<ApptentiveClient> trackerProvider2,
                                                 DaggerProvider<Context> contextProvider2) {
        return new RouteOptionTracker(trackerProvider2.get(), contextProvider2.get());
    }
}
