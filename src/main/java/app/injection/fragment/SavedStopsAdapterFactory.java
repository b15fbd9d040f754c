/*
 * Supplies SavedStopsAdapter by delegating to FragmentModule.provideSavedStopsAdapter on every
 * get(). That method constructs a new adapter each time, so separate requests never share one.
 */
package app.injection.fragment;

import app.dashboard2.SavedStopsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedStopsAdapterFactory implements Factory<SavedStopsAdapter> {
  private final FragmentModule module;

  public SavedStopsAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  public static SavedStopsAdapterFactory create(FragmentModule module) {
    return new SavedStopsAdapterFactory(module);
  }

  /**
   * Static entry point used by get(); it needs no providers because the module method takes no
   * arguments.
   */
  public static SavedStopsAdapter provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static SavedStopsAdapter provideNonNull(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideSavedStopsAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SavedStopsAdapter get() {
    return provideInstance(module);
  }
}
