/*
 * Supplies SearchAnalyticsView by taking a SearchAnalyticsTracker from the Provider and passing it
 * through FragmentModule.provideNavigator. That method returns the same object typed as the view
 * interface. get() and the two static methods chain in that order, and each get() resolves the
 * provider once, with no caching.
 */
package app.di.fragment;

import app.analytics.search.SearchAnalyticsTracker;
import app.analytics.search.SearchAnalyticsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigatorFactory implements Factory<SearchAnalyticsView> {
    private final FragmentModule module;
    private final Provider<SearchAnalyticsTracker> provider;

    public NavigatorFactory(FragmentModule fragmentModule, Provider<SearchAnalyticsTracker> daggerProvider) {
        this.module = fragmentModule;
        this.provider = daggerProvider;
    }

    public static NavigatorFactory create(FragmentModule fragmentModule, Provider<SearchAnalyticsTracker> daggerProvider) {
        return new NavigatorFactory(fragmentModule, daggerProvider);
    }

    public static SearchAnalyticsView provideFromProvider(FragmentModule fragmentModule, Provider<SearchAnalyticsTracker> daggerProvider) {
        return provideInstance(fragmentModule, daggerProvider.get());
    }

    public static SearchAnalyticsView provideInstance(FragmentModule fragmentModule, SearchAnalyticsTracker searchAnalyticsTracker) {
        // provideNavigator returns its argument unchanged, so this throws only when the provider
        // gives a null tracker.
        return Preconditions.checkNotNull(fragmentModule.provideNavigator(searchAnalyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchAnalyticsView get() {
        return provideFromProvider(this.module, this.provider);
    }
}
