package app.di.fragment2;

import app.search.MeldaLinPresenter;
import search.SearchPresenter;
import daggerinternal.Checks;
import daggerinternal.DaggerFactory;
import inject.DaggerProvider;

/**
 * Exposes MeldaLinPresenter under the SearchPresenter interface.
 */
public final class ProvideTrackerFactory implements DaggerFactory<SearchPresenter> {
    private final FragmentModule module;
    private final DaggerProvider<MeldaLinPresenter> modelProvider;

    public ProvideTrackerFactory(FragmentModule fragmentModule, DaggerProvider<MeldaLinPresenter> daggerProvider) {
        this.module = fragmentModule;
        this.modelProvider = daggerProvider;
    }

    public static ProvideTrackerFactory create(FragmentModule fragmentModule, DaggerProvider<MeldaLinPresenter> daggerProvider) {
        return new ProvideTrackerFactory(fragmentModule, daggerProvider);
    }

    /**
     * Resolves the presenter on each call; sharing depends on that provider's scope.
     */
    public static SearchPresenter provideTracker(FragmentModule fragmentModule, DaggerProvider<MeldaLinPresenter> daggerProvider) {
        return provideTrackerChecked(fragmentModule, daggerProvider.get());
    }

    /**
     * The module returns its argument unchanged, so this fails only on a null from the provider.
     */
    public static SearchPresenter provideTrackerChecked(FragmentModule fragmentModule, MeldaLinPresenter meldaLinPresenter) {
        return Checks.checkNotNull(fragmentModule.provideTracker(meldaLinPresenter),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SearchPresenter get() {
        return provideTracker(this.module, this.modelProvider);
    }
}
