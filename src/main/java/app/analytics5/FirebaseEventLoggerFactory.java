/*
 * Dagger factory that builds a FirebaseEventLogger around the FirebaseAnalytics instance from its
 * provider.
 */
package app.analytics5;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirebaseEventLoggerFactory implements Factory<FirebaseEventLogger> {
    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    public FirebaseEventLoggerFactory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    public static FirebaseEventLoggerFactory create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new FirebaseEventLoggerFactory(firebaseAnalyticsProvider);
    }

    /**
     * Resolves the FirebaseAnalytics provider first, then creates a new FirebaseEventLogger on
     * every call. The logger keeps that instance for its lifetime and runs its own flavour check
     * on each event.
     */
    public static FirebaseEventLogger provideInstance(Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
        return new FirebaseEventLogger(firebaseAnalyticsProvider.get());
    }

    @Override
    public FirebaseEventLogger get() {
        return provideInstance(this.firebaseAnalyticsProvider);
    }
}
