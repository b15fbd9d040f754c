/*
 * Dagger factory that produces an AnalyticsTracker by delegating to
 * AnalyticsTrackerFactory.createTracker. It holds the module instance directly and its four inputs
 * as providers. Each get call resolves all four providers and passes the Google Analytics
 * instance, string, Firebase Analytics instance and flavour config to the module, then rejects a
 * null result. Control runs from get to provideInstance to proxyProvide, and nothing is cached
 * here.
 */
package app.analytics5;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config2.FlavourProvider;
import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory2 implements Factory<AnalyticsTracker> {
    /**
     * Module object whose createTracker does the actual construction. It is held as a plain
     * reference rather than a provider, so every call uses the same module.
     */
    private final AnalyticsTrackerFactory trackerFactory;

    private final Provider<GoogleAnalytics> analyticsModule;

    /**
     * Supplies the plain string that is passed through unchanged as createTracker's second
     * argument.
     */
    private final Provider<String> stringProvider;

    private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private final Provider<FlavourProvider> configProvider;

    public AnalyticsTrackerFactory2(AnalyticsTrackerFactory trackerFactory,
                                    Provider<GoogleAnalytics> analyticsModuleProvider,
                                    Provider<String> stringProvider,
                                    Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                    Provider<FlavourProvider> configProvider) {
        this.trackerFactory = trackerFactory;
        this.analyticsModule = analyticsModuleProvider;
        this.stringProvider = stringProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.configProvider = configProvider;
    }

    public static AnalyticsTrackerFactory2 create(AnalyticsTrackerFactory trackerFactory,
                                                  Provider<GoogleAnalytics> analyticsModuleProvider,
                                                  Provider<String> stringProvider,
                                                  Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                                  Provider<FlavourProvider> configProvider) {
        return new AnalyticsTrackerFactory2(trackerFactory,
                                        analyticsModuleProvider,
                                        stringProvider,
                                        firebaseAnalyticsProvider,
                                        configProvider
                                        );
    }

    /**
     * Resolves each provider exactly once per call, in argument order, so any side effects or
     * scoping in those providers take effect before the module is asked for a tracker.
     */
    public static AnalyticsTracker provideInstance(AnalyticsTrackerFactory trackerFactory,
                                                     Provider<GoogleAnalytics> analyticsModuleProvider,
                                                     Provider<String> stringProvider,
                                                     Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
                                                     Provider<FlavourProvider> configProvider) {
        return proxyProvide(trackerFactory,
                analyticsModuleProvider.get(),
                stringProvider.get(),
                firebaseAnalyticsProvider.get(),
                configProvider.get()
        );
    }

    /**
     * Entry point that works without providers. If createTracker returns null,
     * Preconditions.checkNotNull throws a NullPointerException with the message below, so null
     * never reaches an injection site.
     */
    public static AnalyticsTracker proxyProvide(AnalyticsTrackerFactory trackerFactory,
                                                  GoogleAnalytics analyticsModule,
                                                  String string,
                                                  FirebaseAnalytics firebaseAnalytics,
                                                  FlavourProvider config) {
        return Preconditions.checkNotNull(trackerFactory.createTracker(analyticsModule,
                string,
                firebaseAnalytics,
                config),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Reads the providers afresh on each call, so two get calls may produce two distinct trackers.
     */
    @Override
    public AnalyticsTracker get() {
        return provideInstance(this.trackerFactory, this.analyticsModule, this.stringProvider, this.firebaseAnalyticsProvider, this.configProvider);
    }
}
