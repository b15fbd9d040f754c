package app.searchplaces.di;

import app.ui.sectionadapter.SectionedAdapter;
import app.ui2.FooterAdapter;
import d10.d_2;
import f20.a_2;

/**
 * Provides FooterAdapter from a SectionedAdapter resolved through its provider.
 */
public final class SearchPlacesModule_ProvideAdapterFactory implements d_2<FooterAdapter> {
    private final SearchPlacesModule module;
    private final a_2<SectionedAdapter> searchParamsProvider;

    public SearchPlacesModule_ProvideAdapterFactory(SearchPlacesModule module, a_2<SectionedAdapter> searchParamsProvider) {
        this.module = module;
        this.searchParamsProvider = searchParamsProvider;
    }

    public static SearchPlacesModule_ProvideAdapterFactory create(SearchPlacesModule module, a_2<SectionedAdapter> searchParamsProvider) {
        return new SearchPlacesModule_ProvideAdapterFactory(module, searchParamsProvider);
    }

    public static FooterAdapter proxyProvideAdapter(SearchPlacesModule instance, SectionedAdapter searchParams) {
        // A null adapter from the module fails here with the given message.
        return d10.g_2.c(instance.provideAdapter(searchParams), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static FooterAdapter provideInstance(SearchPlacesModule module, a_2<SectionedAdapter> searchParamsProvider) {
        // Each call builds a new FooterAdapter around whatever SectionedAdapter the provider
        // returns.
        return proxyProvideAdapter(module, searchParamsProvider.get());
    }

    @Override
    public FooterAdapter get() {
        return provideInstance(module, searchParamsProvider);
    }
}
