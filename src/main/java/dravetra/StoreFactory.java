/*
 * Supplies a SectionedAdapter for dependency injection through
 * SearchSavedPlacesModule.provideStore, which builds a new one on each get.
 * provideInstanceFromModule only forwards to provideInstance, and a null result makes
 * Preconditions.checkNotNull throw NullPointerException.
 */
package dravetra;

import app.ui.sectionadapter.SectionedAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StoreFactory implements Factory<SectionedAdapter> {
  private final SearchSavedPlacesModule module;

  public StoreFactory(SearchSavedPlacesModule module) {
    this.module = module;
  }

  public static StoreFactory create(SearchSavedPlacesModule module) {
    return new StoreFactory(module);
  }

  public static SectionedAdapter provideInstanceFromModule(SearchSavedPlacesModule module) {
    return provideInstance(module);
  }

  public static SectionedAdapter provideInstance(SearchSavedPlacesModule module) {
    return Preconditions.checkNotNull(module.provideStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionedAdapter get() {
    return provideInstanceFromModule(module);
  }
}
