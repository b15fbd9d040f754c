/*
 * Dagger factory that supplies the Analytics2 binding by delegating to
 * AnalyticsTrackerFactory.createFirebaseTracker. It holds the module directly, plus providers for
 * Firebase Analytics, FeatureFlags and the flavour config. get passes through provideInstance,
 * which resolves all three providers, and then proxyProvide, which calls the module and rejects a
 * null result. Nothing is cached, so each get call asks the module for a new tracker.
 */
package app.analytics5;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.config2.FlavourProvider;
import core.Analytics2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import features.FeatureFlags;
import javax.inject.Provider;

public final class FirebaseTrackerFactory implements Factory<Analytics2> {
    /**
     * Module whose createFirebaseTracker builds the tracker; every call on this factory shares it.
     */
    private final AnalyticsTrackerFactory trackerFactory;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    /**
     * Source of the FeatureFlags passed as createFirebaseTracker's second argument.
     */
    private final Provider<FeatureFlags> consentProvider;

    private final Provider<FlavourProvider> configProvider;

    public FirebaseTrackerFactory(AnalyticsTrackerFactory trackerFactory,
                                  Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                  Provider<FeatureFlags> consentProvider,
                                  Provider<FlavourProvider> configProvider) {
        this.trackerFactory = trackerFactory;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.consentProvider = consentProvider;
        this.configProvider = configProvider;
    }

    public static FirebaseTrackerFactory create(AnalyticsTrackerFactory trackerFactory,
                                                Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                                Provider<FeatureFlags> consentProvider,
                                                Provider<FlavourProvider> configProvider) {
        return new FirebaseTrackerFactory(trackerFactory,
                firebaseAnalyticsProvider,
                consentProvider,
                configProvider);
    }

    /**
     * Resolves the three providers once each per call, in this order: Firebase Analytics, feature
     * flags, config.
     */
    public static Analytics2 provideInstance(AnalyticsTrackerFactory trackerFactory,
                                               Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                               Provider<FeatureFlags> consentProvider,
                                               Provider<FlavourProvider> configProvider) {
        return proxyProvide(trackerFactory,
                firebaseAnalyticsProvider.get(),
                consentProvider.get(),
                configProvider.get()
        );
    }

    /**
     * Works with values that are already resolved. A null from createFirebaseTracker makes
     * Preconditions.checkNotNull throw a NullPointerException with the message below.
     */
    public static Analytics2 proxyProvide(AnalyticsTrackerFactory trackerFactory,
                                            FirebaseAnalytics firebaseAnalytics,
                                            FeatureFlags features,
                                            FlavourProvider config) {
        return Preconditions.checkNotNull(trackerFactory.createFirebaseTracker(firebaseAnalytics, features, config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards the stored module and providers, so the result depends on their state at the time
     * of the call.
     */
    @Override
    public Analytics2 get() {
        return provideInstance(this.trackerFactory,
                this.firebaseAnalyticsProvider,
                this.consentProvider,
                this.configProvider
        );
    }
}
