/*
 * Produces ConsentAnalytics by passing an AnalyticsTracker to
 * AppModule.provideNotificationAnalytics. get() calls proxyProvideNotificationAnalytics, which
 * resolves the tracker, and that calls provideNotificationAnalytics, which calls the module and
 * refuses a null result. The static methods take the module as an argument and hold no state of
 * their own.
 */
package app.di11;

import app.analytics6.AnalyticsTracker;
import app.consent.ConsentAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationAnalyticsProvidesFactory implements Factory<ConsentAnalytics> {
    private final AppModule module;
    private final Provider<AnalyticsTracker> provider;

    public NotificationAnalyticsProvidesFactory(AppModule module, Provider<AnalyticsTracker> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NotificationAnalyticsProvidesFactory create(AppModule module,
            Provider<AnalyticsTracker> provider) {
        return new NotificationAnalyticsProvidesFactory(module, provider);
    }

    public static ConsentAnalytics proxyProvideNotificationAnalytics(AppModule module,
            Provider<AnalyticsTracker> provider) {
        // The tracker is resolved at each call and passed on directly.
        return provideNotificationAnalytics(module, provider.get());
    }

    public static ConsentAnalytics provideNotificationAnalytics(AppModule module, AnalyticsTracker tracker) {
        ConsentAnalytics result = module.provideNotificationAnalytics(tracker);
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConsentAnalytics get() {
        return proxyProvideNotificationAnalytics(module, provider);
    }
}
