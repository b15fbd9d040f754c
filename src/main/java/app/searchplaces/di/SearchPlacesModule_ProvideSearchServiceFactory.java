/*
 * Dagger factory that supplies SearchContract through SearchPlacesModule.provideSearchService.
 * get() calls provideInstance, which reads a PlacesSearchView from its provider and hands it with
 * the module to proxyProvideSearchService, where the module method returns it as the contract.
 */
package app.searchplaces.di;

import app.navigation2.SearchContract;
import dagger.internal.Factory;
import javax.inject.Provider;
import placesearch.PlacesSearchView;

public final class SearchPlacesModule_ProvideSearchServiceFactory implements Factory<SearchContract> {
    private final SearchPlacesModule module;
    private final Provider<PlacesSearchView> searchServiceProvider;

    public SearchPlacesModule_ProvideSearchServiceFactory(SearchPlacesModule module, Provider<PlacesSearchView> searchServiceProvider) {
        this.module = module;
        this.searchServiceProvider = searchServiceProvider;
    }

    public static SearchPlacesModule_ProvideSearchServiceFactory create(SearchPlacesModule module, Provider<PlacesSearchView> searchServiceProvider) {
        return new SearchPlacesModule_ProvideSearchServiceFactory(module, searchServiceProvider);
    }

    public static SearchContract proxyProvideSearchService(SearchPlacesModule instance, PlacesSearchView searchService) {
        // checkNotNull throws a NullPointerException with this message when the module method
        // returns null; any other result is returned unchanged.
        return dagger.internal.Preconditions.checkNotNull(instance.provideSearchService(searchService), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static SearchContract provideInstance(SearchPlacesModule module, Provider<PlacesSearchView> searchServiceProvider) {
        // The PlacesSearchView provider is asked again on each call to get().
        return proxyProvideSearchService(module, searchServiceProvider.get());
    }

    @Override
    public SearchContract get() {
        return provideInstance(module, searchServiceProvider);
    }
}
