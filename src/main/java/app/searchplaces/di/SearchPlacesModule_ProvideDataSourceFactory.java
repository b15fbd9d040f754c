/*
 * Dagger factory that supplies PlacesSearchView through SearchPlacesModule.provideDataSource.
 * get() goes through provideInstance, which takes a PlacesSearchScreen from its provider and hands
 * it, with the module, to proxyProvideDataSource.
 */
package app.searchplaces.di;

import dagger.internal.Factory;
import javax.inject.Provider;
import placesearch.PlacesSearchScreen;
import placesearch.PlacesSearchView;

public final class SearchPlacesModule_ProvideDataSourceFactory implements Factory<PlacesSearchView> {
    private final SearchPlacesModule module;
    private final Provider<PlacesSearchScreen> dataSourceProvider;

    public SearchPlacesModule_ProvideDataSourceFactory(SearchPlacesModule module, Provider<PlacesSearchScreen> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static SearchPlacesModule_ProvideDataSourceFactory create(SearchPlacesModule module, Provider<PlacesSearchScreen> dataSourceProvider) {
        return new SearchPlacesModule_ProvideDataSourceFactory(module, dataSourceProvider);
    }

    public static PlacesSearchView proxyProvideDataSource(SearchPlacesModule instance, PlacesSearchScreen dataSource) {
        // A null from the module method makes checkNotNull throw a NullPointerException with this
        // message; any other value is returned as is.
        return dagger.internal.Preconditions.checkNotNull(instance.provideDataSource(dataSource), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static PlacesSearchView provideInstance(SearchPlacesModule module, Provider<PlacesSearchScreen> dataSourceProvider) {
        // Queries the provider on each call, not once when the factory is built.
        return proxyProvideDataSource(module, dataSourceProvider.get());
    }

    @Override
    public PlacesSearchView get() {
        return provideInstance(module, dataSourceProvider);
    }
}
