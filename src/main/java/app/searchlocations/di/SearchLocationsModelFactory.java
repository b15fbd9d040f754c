/*
 * Dagger factory that supplies the SectionedAdapter model for the search screen by delegating to
 * SearchLocationsModule.provideModel.
 */
package app.searchlocations.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.ui.sectionadapter.SectionedAdapter;

public final class SearchLocationsModelFactory implements Factory<SectionedAdapter> {
  private final SearchLocationsModule module;

  public SearchLocationsModelFactory(SearchLocationsModule module) {
    this.module = module;
  }

  @Override
  public SectionedAdapter get() {
    // The module creates a new SectionedAdapter on each call, so repeated get() calls yield
    // distinct models unless something around this factory caches the result.
    return provideInstance(module);
  }

  public static SearchLocationsModelFactory create(SearchLocationsModule module) {
    return new SearchLocationsModelFactory(module);
  }

  public static SectionedAdapter provideInstance(SearchLocationsModule module) {
    return provideNonNull(module);
  }

  public static SectionedAdapter provideNonNull(SearchLocationsModule instance) {
    return Preconditions.checkNotNull(instance.provideModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
