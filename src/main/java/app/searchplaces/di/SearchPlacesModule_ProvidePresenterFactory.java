/*
 * Dagger factory that supplies InputBinding through SearchPlacesModule.providePresenter. get()
 * runs provideInstance, which fetches an EditTextDelayWatcher from its provider and passes it,
 * together with the module, to proxyProvidePresenter.
 */
package app.searchplaces.di;

import app.ui.inputdelay.EditTextDelayWatcher;
import app.ui.inputdelay.InputBinding;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchPlacesModule_ProvidePresenterFactory implements Factory<InputBinding> {
    private final SearchPlacesModule module;
    private final Provider<EditTextDelayWatcher> presenterProvider;

    public SearchPlacesModule_ProvidePresenterFactory(SearchPlacesModule module, Provider<EditTextDelayWatcher> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static SearchPlacesModule_ProvidePresenterFactory create(SearchPlacesModule module, Provider<EditTextDelayWatcher> presenterProvider) {
        return new SearchPlacesModule_ProvidePresenterFactory(module, presenterProvider);
    }

    public static InputBinding proxyProvidePresenter(SearchPlacesModule instance, EditTextDelayWatcher presenter) {
        // checkNotNull turns a null from the module method into a NullPointerException carrying
        // this message and otherwise returns the value.
        return dagger.internal.Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static InputBinding provideInstance(SearchPlacesModule module, Provider<EditTextDelayWatcher> presenterProvider) {
        // The provider is queried on every get(), not cached here.
        return proxyProvidePresenter(module, presenterProvider.get());
    }

    @Override
    public InputBinding get() {
        return provideInstance(module, presenterProvider);
    }
}
