/*
 * Supplies SavedPlacesAdapter via FragmentModule.provideSavedPlacesAdapter, which builds a new
 * outer adapter around a new SavedPlaceItemsAdapter on every call. get() keeps no instance, so
 * each injection point gets its own pair.
 */
package app.injection.fragment;

import app.dashboard2.SavedPlacesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedPlacesAdapterFactory implements Factory<SavedPlacesAdapter> {
  private final FragmentModule module;

  public SavedPlacesAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  public static SavedPlacesAdapterFactory create(FragmentModule module) {
    return new SavedPlacesAdapterFactory(module);
  }

  public static SavedPlacesAdapter provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static SavedPlacesAdapter provideNonNull(FragmentModule module) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideSavedPlacesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SavedPlacesAdapter get() {
    return provideInstance(module);
  }
}
