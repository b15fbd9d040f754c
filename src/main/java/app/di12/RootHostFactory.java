/*
 * Supplies the FragmentStackFragment two levels above the wallet fragment, via
 * FragmentModule.getRootHost, and null-checks it.
 */
package app.di12;

import app.ui.FragmentStackFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RootHostFactory implements Factory<FragmentStackFragment> {
  private final FragmentModule module;

  public RootHostFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackFragment get() {
    return provide(module);
  }

  public static RootHostFactory create(FragmentModule module) {
    return new RootHostFactory(module);
  }

  public static FragmentStackFragment provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  public static FragmentStackFragment provideNonNull(FragmentModule instance) {
    // getRootHost throws before this check if the direct parent is missing or the cast fails, so
    // the check itself only meets a null grandparent.
    return Preconditions.checkNotNull(instance.getRootHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
