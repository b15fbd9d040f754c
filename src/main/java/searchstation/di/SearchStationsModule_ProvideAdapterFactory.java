/*
 * Dagger factory that supplies SearchContract by passing the StationSearchFragment from its
 * provider through SearchStationsModule.provideAdapter. The fragment is requested on every get(),
 * and the result is checked before it is returned.
 */
package searchstation.di;

import app.navigation2.SearchContract;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationSearchFragment;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchStationsModule_ProvideAdapterFactory implements Factory<SearchContract> {
  private final SearchStationsModule module;

  private final Provider<StationSearchFragment> adapterProvider;

  public SearchStationsModule_ProvideAdapterFactory(SearchStationsModule module,
      Provider<StationSearchFragment> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  public static SearchStationsModule_ProvideAdapterFactory create(SearchStationsModule module,
      Provider<StationSearchFragment> adapterProvider) {
    return new SearchStationsModule_ProvideAdapterFactory(module, adapterProvider);
  }

  public static SearchContract provideInstance(SearchStationsModule module,
      Provider<StationSearchFragment> adapterProvider) {
    return proxyProvideAdapter(module, adapterProvider.get());
  }

  public static SearchContract proxyProvideAdapter(SearchStationsModule instance,
      StationSearchFragment stationSearchUi) {
    // A null from provideAdapter throws NullPointerException with this message instead of being
    // returned; since provideAdapter hands back its argument, that happens when the fragment
    // provider yields null.
    return Preconditions.checkNotNull(instance.provideAdapter(stationSearchUi), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchContract get() {
    return provideInstance(module, adapterProvider);
  }
}
