package app.searchplaces.di;

import app.ui.inputdelay.EditTextDelayWatcher;
import app.ui.inputdelay.InputBinding;
import d10.d_2;
import f20.a_2;

/**
 * Provides InputBinding by resolving an EditTextDelayWatcher and passing it through the module.
 */
public final class SearchPlacesModule_ProvidePresenterFactory implements d_2<InputBinding> {
    private final SearchPlacesModule module;
    private final a_2<EditTextDelayWatcher> presenterProvider;

    public SearchPlacesModule_ProvidePresenterFactory(SearchPlacesModule module, a_2<EditTextDelayWatcher> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static SearchPlacesModule_ProvidePresenterFactory create(SearchPlacesModule module, a_2<EditTextDelayWatcher> presenterProvider) {
        return new SearchPlacesModule_ProvidePresenterFactory(module, presenterProvider);
    }

    public static InputBinding proxyProvidePresenter(SearchPlacesModule instance, EditTextDelayWatcher presenter) {
        // A null from the module method fails here with the given message instead of being
        // injected.
        return d10.g_2.c(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The watcher is taken from its provider on each call, so nothing is cached in this factory.
     */
    public static InputBinding provideInstance(SearchPlacesModule module, a_2<EditTextDelayWatcher> presenterProvider) {
        return proxyProvidePresenter(module, presenterProvider.get());
    }

    @Override
    public InputBinding get() {
        return provideInstance(module, presenterProvider);
    }
}
