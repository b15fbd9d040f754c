/*
 * Supplies the route details fragment typed as a plain Fragment via get(), provideInstance and
 * provideNonNull, asking the module again on every call.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;

/**
 * This factory creates instances of {@link Fragment} by invoking the {@link ActivityModule#provideFragment()} method.
 */
public final class FragmentFactory implements Factory<Fragment> {
  private final ActivityModule module;

  public FragmentFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }

  public static Fragment provideInstance(ActivityModule module) {
    return provideNonNull(module);
  }

  public static Fragment provideNonNull(ActivityModule module) {
    // With the module's own method, which returns the fragment given to its constructor, this
    // throws NullPointerException only if that fragment was null.
    return checkNotNull(module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FragmentFactory create(ActivityModule module) {
    return new FragmentFactory(module);
  }
}
