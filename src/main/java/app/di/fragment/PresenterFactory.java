/*
 * Builds a RecentDepartureBoardsHeaderAdapter by resolving a RecentDepartureBoardsAdapter from the
 * Provider and passing it to FragmentModule.providePresenter, which wraps it in a new header
 * adapter. get() runs the static chain of provideFromProvider then provideInstance. Every call
 * resolves the provider again and returns a different header adapter.
 */
package app.di.fragment;

import tellarix.RecentDepartureBoardsAdapter;
import tellarix.RecentDepartureBoardsHeaderAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<RecentDepartureBoardsHeaderAdapter> {
    private final FragmentModule module;
    private final Provider<RecentDepartureBoardsAdapter> provider;

    public PresenterFactory(FragmentModule fragmentModule, Provider<RecentDepartureBoardsAdapter> daggerProvider) {
        this.module = fragmentModule;
        this.provider = daggerProvider;
    }

    public static PresenterFactory create(FragmentModule fragmentModule, Provider<RecentDepartureBoardsAdapter> daggerProvider) {
        return new PresenterFactory(fragmentModule, daggerProvider);
    }

    public static RecentDepartureBoardsHeaderAdapter provideFromProvider(FragmentModule fragmentModule, Provider<RecentDepartureBoardsAdapter> daggerProvider) {
        // Whether successive header adapters share one inner adapter depends only on the Provider
        // passed in.
        return provideInstance(fragmentModule, daggerProvider.get());
    }

    public static RecentDepartureBoardsHeaderAdapter provideInstance(FragmentModule fragmentModule, RecentDepartureBoardsAdapter recentDepartureBoardsAdapter) {
        // providePresenter constructs a new object, so this check passes the value through
        // unchanged.
        return Preconditions.checkNotNull(fragmentModule.providePresenter(recentDepartureBoardsAdapter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RecentDepartureBoardsHeaderAdapter get() {
        return provideFromProvider(this.module, this.provider);
    }
}
