/*
 * Supplies a SearchContract for dependency injection: get takes a PlaceSearchFragment from the
 * provider and gives it to SearchSavedPlacesModule.provideDataSource, which returns that same
 * fragment. The static create and provideInstance methods expose these steps without a factory
 * instance. The provider is queried on every get, so sharing follows its scope.
 */
package dravetra;

import app.navigation2.SearchContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.PlaceSearchFragment;

public final class DataSourceFactory implements Factory<SearchContract> {
  private final SearchSavedPlacesModule module;
  private final Provider<PlaceSearchFragment> provider;

  public DataSourceFactory(SearchSavedPlacesModule module,
                           Provider<PlaceSearchFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static DataSourceFactory create(SearchSavedPlacesModule module,
                                         Provider<PlaceSearchFragment> provider) {
    return new DataSourceFactory(module, provider);
  }

  public static SearchContract provideInstanceFromProvider(SearchSavedPlacesModule module,
                                                           Provider<PlaceSearchFragment> provider) {
    return provideInstance(module, provider.get());
  }

  public static SearchContract provideInstance(SearchSavedPlacesModule module,
                                               PlaceSearchFragment instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // yields null.
    return Preconditions.checkNotNull(module.provideDataSource(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchContract get() {
    return provideInstanceFromProvider(module, provider);
  }
}
