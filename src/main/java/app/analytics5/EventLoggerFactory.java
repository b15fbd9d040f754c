/*
 * Dagger factory that exposes an EventLogger by handing a FirebaseEventLogger to
 * AnalyticsTrackerFactory.provideAnalytics. get resolves the FirebaseEventLogger provider once per
 * call, and proxyProvide then asks the module to turn it into the EventLogger binding.
 */
package app.analytics5;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventLoggerFactory implements Factory<EventLogger> {
    private final AnalyticsTrackerFactory trackerFactory;
    private final Provider<FirebaseEventLogger> eventLoggerProvider;

    public EventLoggerFactory(AnalyticsTrackerFactory trackerFactory,
                              Provider<FirebaseEventLogger> eventLoggerProvider) {

        this.trackerFactory = trackerFactory;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    public static EventLoggerFactory create(AnalyticsTrackerFactory trackerFactory,
                                            Provider<FirebaseEventLogger> eventLoggerProvider) {
        return new EventLoggerFactory(trackerFactory, eventLoggerProvider);
    }

    /**
     * Resolves the provider before calling into the module, so a new FirebaseEventLogger may be
     * built on each call.
     */
    public static EventLogger provideInstance(AnalyticsTrackerFactory trackerFactory,
                                              Provider<FirebaseEventLogger> eventLoggerProvider) {
        return proxyProvide(trackerFactory, eventLoggerProvider.get());
    }

    /**
     * Whatever provideAnalytics returns becomes the result. A null return makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    public static EventLogger proxyProvide(AnalyticsTrackerFactory trackerFactory,
                                           FirebaseEventLogger eventLogger) {
        return Preconditions.checkNotNull(trackerFactory.provideAnalytics(eventLogger),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public EventLogger get() {
        return provideInstance(this.trackerFactory, this.eventLoggerProvider);
    }
}
