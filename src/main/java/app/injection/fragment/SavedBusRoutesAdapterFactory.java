/*
 * Supplies SavedBusRoutesAdapter by calling FragmentModule.provideSavedBusRoutesAdapter, which
 * builds a new adapter each time. Nothing is cached, so two injection points receive two separate
 * adapters.
 */
package app.injection.fragment;

import app.dashboard2.SavedBusRoutesAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedBusRoutesAdapterFactory implements Factory<SavedBusRoutesAdapter> {
  private final FragmentModule module;

  public SavedBusRoutesAdapterFactory(FragmentModule module) {
    this.module = module;
  }

  public static SavedBusRoutesAdapterFactory create(FragmentModule module) {
    return new SavedBusRoutesAdapterFactory(module);
  }

  /**
   * Takes only the module, since the adapter is built with no arguments.
   */
  public static SavedBusRoutesAdapter provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static SavedBusRoutesAdapter provideNonNull(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideSavedBusRoutesAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SavedBusRoutesAdapter get() {
    return provideInstance(module);
  }
}
