/*
 * Dagger factory for the FooterAdapter from SearchPlacesModule.provideAdapter. get() delegates to
 * provideInstance, which pulls a SectionedAdapter from its provider and passes it, with the
 * module, to proxyProvideAdapter.
 */
package app.searchplaces.di;

import app.ui.sectionadapter.SectionedAdapter;
import app.ui2.FooterAdapter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchPlacesModule_ProvideAdapterFactory implements Factory<FooterAdapter> {
    private final SearchPlacesModule module;
    private final Provider<SectionedAdapter> searchParamsProvider;

    public SearchPlacesModule_ProvideAdapterFactory(SearchPlacesModule module, Provider<SectionedAdapter> searchParamsProvider) {
        this.module = module;
        this.searchParamsProvider = searchParamsProvider;
    }

    public static SearchPlacesModule_ProvideAdapterFactory create(SearchPlacesModule module, Provider<SectionedAdapter> searchParamsProvider) {
        return new SearchPlacesModule_ProvideAdapterFactory(module, searchParamsProvider);
    }

    public static FooterAdapter proxyProvideAdapter(SearchPlacesModule instance, SectionedAdapter searchParams) {
        // checkNotNull throws a NullPointerException with this message if the module method
        // returns null; otherwise its result is returned unchanged.
        return dagger.internal.Preconditions.checkNotNull(instance.provideAdapter(searchParams), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FooterAdapter provideInstance(SearchPlacesModule module, Provider<SectionedAdapter> searchParamsProvider) {
        // The provider is asked on every call, so each get() requests a SectionedAdapter anew.
        return proxyProvideAdapter(module, searchParamsProvider.get());
    }

    @Override
    public FooterAdapter get() {
        return provideInstance(module, searchParamsProvider);
    }
}
