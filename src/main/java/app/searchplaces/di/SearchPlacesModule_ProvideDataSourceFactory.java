package app.searchplaces.di;

import d10.d_2;
import f20.a_2;
import placesearch.PlacesSearchScreen;
import placesearch.PlacesSearchView;

/**
 * Exposes PlacesSearchScreen as PlacesSearchView via the module.
 */
public final class SearchPlacesModule_ProvideDataSourceFactory implements d_2<PlacesSearchView> {
    private final SearchPlacesModule module;
    private final a_2<PlacesSearchScreen> dataSourceProvider;

    public SearchPlacesModule_ProvideDataSourceFactory(SearchPlacesModule module, a_2<PlacesSearchScreen> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SearchPlacesModule_ProvideDataSourceFactory create(SearchPlacesModule module, a_2<PlacesSearchScreen> dataSourceProvider) {
        return new SearchPlacesModule_ProvideDataSourceFactory(module, dataSourceProvider);
    }

    public static PlacesSearchView proxyProvideDataSource(SearchPlacesModule instance, PlacesSearchScreen dataSource) {
        // A null data source from the module fails here with the given message.
        return d10.g_2.c(instance.provideDataSource(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PlacesSearchView provideInstance(SearchPlacesModule module, a_2<PlacesSearchScreen> dataSourceProvider) {
        // No caching here; every call resolves a fresh value from dataSourceProvider.
        return proxyProvideDataSource(module, dataSourceProvider.get());
    }

    @Override
    public PlacesSearchView get() {
        return provideInstance(module, dataSourceProvider);
    }
}
