/*
 * Supplies a SavedPlacesCategoryAdapter from SavedPlacesModule.provideInteractor. That module
 * method constructs a new adapter on each call, so every get() through this factory returns a
 * separate adapter with no state shared between callers.
 */
package soldalix;

import savedplaces.SavedPlacesCategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesInteractorFactory implements Factory<SavedPlacesCategoryAdapter> {
  private final SavedPlacesModule module;

  public SavedPlacesInteractorFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public SavedPlacesCategoryAdapter get() {
    return provideFromModule(module);
  }

  public static SavedPlacesInteractorFactory create(SavedPlacesModule module) {
    return new SavedPlacesInteractorFactory(module);
  }

  public static SavedPlacesCategoryAdapter provideFromModule(SavedPlacesModule instance) {
    return provideInstance(instance);
  }

  public static SavedPlacesCategoryAdapter provideInstance(SavedPlacesModule instance) {
    // A null from the module surfaces as a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInteractor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
