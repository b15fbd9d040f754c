/*
 * Supplies the Activity held by SavedPlacesModule. Because provideActivity returns the module's
 * activity field, every get() on one module yields the same SavedPlacesActivity, and a module
 * built with a null activity makes get() throw a NullPointerException.
 */
package soldalix;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesActivityFactory implements Factory<Activity> {
  private final SavedPlacesModule module;

  public SavedPlacesActivityFactory(SavedPlacesModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideFromModule(module);
  }

  public static SavedPlacesActivityFactory create(SavedPlacesModule module) {
    return new SavedPlacesActivityFactory(module);
  }

  public static Activity provideFromModule(SavedPlacesModule instance) {
    return provideInstance(instance);
  }

  public static Activity provideInstance(SavedPlacesModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
