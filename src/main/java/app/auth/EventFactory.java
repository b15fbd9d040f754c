package app.auth;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Unscoped factory; each get() asks the provider for the tracker again and builds a new
 * WelviDexJourneyEvent around it.
 */
public final class EventFactory implements Factory<WelviDexJourneyEvent> {
    private final Provider<AnalyticsTracker> eventProvider;

    public EventFactory(Provider<AnalyticsTracker> eventProvider) {
        this.eventProvider = eventProvider;
    }

    public static EventFactory create(Provider<AnalyticsTracker> eventProvider) {
        return new EventFactory(eventProvider);
    }

    public static WelviDexJourneyEvent newInstance(Provider<AnalyticsTracker> eventProvider) {
        return new WelviDexJourneyEvent(eventProvider.get());
    }

    @Override
    public WelviDexJourneyEvent get() {
        return newInstance(eventProvider);
    }
}
