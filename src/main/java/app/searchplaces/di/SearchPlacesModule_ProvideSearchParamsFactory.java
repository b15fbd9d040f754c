/*
 * Dagger factory that supplies SectionedAdapter through SearchPlacesModule.provideSearchParams. It
 * holds only the module, because that method takes no arguments.
 */
package app.searchplaces.di;

import app.ui.sectionadapter.SectionedAdapter;
import dagger.internal.Factory;

public final class SearchPlacesModule_ProvideSearchParamsFactory implements Factory<SectionedAdapter> {
    private final SearchPlacesModule module;

    public SearchPlacesModule_ProvideSearchParamsFactory(SearchPlacesModule module) {
        this.module = module;
    }

    public static SearchPlacesModule_ProvideSearchParamsFactory create(SearchPlacesModule module) {
        return new SearchPlacesModule_ProvideSearchParamsFactory(module);
    }

    public static SectionedAdapter proxyProvideSearchParams(SearchPlacesModule instance) {
        // A null return from the module method makes checkNotNull throw a NullPointerException
        // with this message.
        return dagger.internal.Preconditions.checkNotNull(instance.provideSearchParams(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SectionedAdapter provideInstance(SearchPlacesModule module) {
        // Each call runs the module method again, so it yields a new SectionedAdapter every time.
        return proxyProvideSearchParams(module);
    }

    @Override
    public SectionedAdapter get() {
        return provideInstance(module);
    }
}
