/*
 * get() fetches a MeldaLinPresenter from the injected provider and passes it to
 * FragmentModule.provideTracker, which returns it unchanged as a BusRouteSearcher;
 * provideTrackerChecked throws if that result is null.
 */
package app.di.fragment2;

import app.search.MeldaLinPresenter;
import app.search.BusRouteSearcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Exposes MeldaLinPresenter under the BusRouteSearcher interface.
 */
public final class ProvideTrackerFactory implements Factory<BusRouteSearcher> {
    private final FragmentModule module;
    private final Provider<MeldaLinPresenter> modelProvider;

    public ProvideTrackerFactory(FragmentModule fragmentModule, Provider<MeldaLinPresenter> daggerProvider) {
        this.module = fragmentModule;
        this.modelProvider = daggerProvider;
    }

    public static ProvideTrackerFactory create(FragmentModule fragmentModule, Provider<MeldaLinPresenter> daggerProvider) {
        return new ProvideTrackerFactory(fragmentModule, daggerProvider);
    }

    public static BusRouteSearcher provideTracker(FragmentModule fragmentModule, Provider<MeldaLinPresenter> daggerProvider) {
        // The presenter provider is read on every call, so any sharing of the presenter depends on
        // that provider; this factory keeps no instance of its own.
        return provideTrackerChecked(fragmentModule, daggerProvider.get());
    }

    public static BusRouteSearcher provideTrackerChecked(FragmentModule fragmentModule, MeldaLinPresenter meldaLinPresenter) {
        // Because provideTracker is a plain upcast, a failure here means the presenter provider
        // itself returned null.
        return Preconditions.checkNotNull(fragmentModule.provideTracker(meldaLinPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BusRouteSearcher get() {
        return provideTracker(this.module, this.modelProvider);
    }
}
