/*
 * Supplies the SavedPlaceView from SavedPlacesModule.provideView, which returns the module's
 * SavedPlacesActivity itself. For one module, this view and the Activity given by
 * SavedPlacesActivityFactory are the same object, and a null activity makes get() throw a
 * NullPointerException.
 */
package soldalix;

import app.places.SavedPlaceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesViewFactory implements Factory<SavedPlaceView> {
  private final SavedPlacesModule module;

  public SavedPlacesViewFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public SavedPlaceView get() {
    return provideFromModule(module);
  }

  public static SavedPlacesViewFactory create(SavedPlacesModule module) {
    return new SavedPlacesViewFactory(module);
  }

  public static SavedPlaceView provideFromModule(SavedPlacesModule instance) {
    return provideInstance(instance);
  }

  public static SavedPlaceView provideInstance(SavedPlacesModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
