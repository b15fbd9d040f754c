/*
 * Dagger factory that supplies SearchContract for the search screen by fetching a
 * LocationSearchFragment from its provider and passing it through
 * SearchLocationsModule.bindRepository.
 */
package app.searchlocations.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.locations.ui.LocationSearchFragment;

import app.navigation2.SearchContract;

public final class SearchLocationsRepositoryFactory implements Factory<SearchContract> {
  private final SearchLocationsModule module;

  private final Provider<LocationSearchFragment> dataSourceProvider;

  public SearchLocationsRepositoryFactory(SearchLocationsModule module,
      Provider<LocationSearchFragment> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SearchContract get() {
    return provideInstance(module, dataSourceProvider);
  }

  public static SearchLocationsRepositoryFactory create(SearchLocationsModule module,
      Provider<LocationSearchFragment> dataSourceProvider) {
    return new SearchLocationsRepositoryFactory(module, dataSourceProvider);
  }

  public static SearchContract provideInstance(SearchLocationsModule module,
      Provider<LocationSearchFragment> dataSourceProvider) {
    // The fragment is fetched on each call and the module returns it unchanged, so consumers of
    // SearchContract talk to that same fragment object.
    return provideNonNull(module, dataSourceProvider.get());
  }

  public static SearchContract provideNonNull(SearchLocationsModule instance,
      LocationSearchFragment dataSource) {
    // A null from the module, including a null fragment from the provider, fails here with a
    // NullPointerException carrying the message.
    return Preconditions.checkNotNull(instance.bindRepository(dataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
