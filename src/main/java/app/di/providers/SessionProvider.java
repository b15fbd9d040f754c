/*
 * Supplies SearchAnalytics by passing a SearchAnalyticsProvider to
 * JourneyPlanModule.provideSearchAnalytics. get() hands the stored module and Provider to
 * provideSession, which resolves the source on each call. It then passes that source to
 * provideSessionChecked, where the module builds the result and a null becomes
 * NullPointerException.
 */
package app.di.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;

public final class SessionProvider implements Factory<SearchAnalytics> {
    private final JourneyPlanModule module;
    /**
     * The Provider is queried on each get(), so the source's lifetime follows its own binding, not
     * this factory.
     */
    private final Provider<SearchAnalyticsProvider> sessionSourceProvider;

    public SessionProvider(JourneyPlanModule module, Provider<SearchAnalyticsProvider> sessionSourceProvider) {
        this.module = module;
        this.sessionSourceProvider = sessionSourceProvider;
    }

    public static SessionProvider create(JourneyPlanModule module, Provider<SearchAnalyticsProvider> sessionSourceProvider) {
        return new SessionProvider(module, sessionSourceProvider);
    }

    public static SearchAnalytics provideSession(JourneyPlanModule instance, Provider<SearchAnalyticsProvider> sessionSourceProvider) {
        //noinspection ConstantConditions
        return provideSessionChecked(instance, sessionSourceProvider.get());
    }

    /**
     * Entry point for callers that already hold the SearchAnalyticsProvider. Only the module's
     * return value is null-checked, not the source.
     */
    public static SearchAnalytics provideSessionChecked(JourneyPlanModule instance, SearchAnalyticsProvider sourceProvider) {
        return Preconditions.checkNotNull(instance.provideSearchAnalytics(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchAnalytics get() {
        return provideSession(module, sessionSourceProvider);
    }
}
