/*
 * Dagger factory that supplies the search screen's FooterAdapter by pulling a SectionedAdapter
 * from its provider and passing it to SearchLocationsModule.provideAdapter.
 */
package app.searchlocations.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.ui.sectionadapter.SectionedAdapter;

import app.ui2.FooterAdapter;

public final class SearchLocationsAdapterFactory implements Factory<FooterAdapter> {
  private final SearchLocationsModule module;

  private final Provider<SectionedAdapter> adapterProvider;

  public SearchLocationsAdapterFactory(SearchLocationsModule module,
      Provider<SectionedAdapter> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public FooterAdapter get() {
    return provideInstance(module, adapterProvider);
  }

  public static SearchLocationsAdapterFactory create(SearchLocationsModule module,
      Provider<SectionedAdapter> adapterProvider) {
    return new SearchLocationsAdapterFactory(module, adapterProvider);
  }

  public static FooterAdapter provideInstance(SearchLocationsModule module,
      Provider<SectionedAdapter> adapterProvider) {
    // The provider is queried on every call, so whether the adapter shares a model with other
    // injections depends on how that provider is scoped.
    return provideNonNull(module, adapterProvider.get());
  }

  public static FooterAdapter provideNonNull(SearchLocationsModule instance,
      SectionedAdapter adapter) {
    // A null result from the module is turned into a NullPointerException carrying the message,
    // rather than being injected.
    return Preconditions.checkNotNull(instance.provideAdapter(adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
