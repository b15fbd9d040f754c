/*
 * Supplies the Fragment binding from the DashboardFragment held by FragmentModule, so every get()
 * returns that same instance. A module built with a null fragment makes provideNonNull throw
 * NullPointerException.
 */
package app.injection.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  public static FragmentFactory create(FragmentModule module) {
    return new FragmentFactory(module);
  }

  /**
   * Takes no providers, because the module's fragment field is the only input.
   */
  public static Fragment provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static Fragment provideNonNull(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }
}
