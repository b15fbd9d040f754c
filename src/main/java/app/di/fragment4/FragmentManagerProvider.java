/*
 * Factory that supplies the host SearchTabFragment's child FragmentManager through FragmentModule.
 * It calls the module on every get() and throws a NullPointerException if the result is null.
 */
package app.di.fragment4;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerProvider implements Factory<FragmentManager> {
  private final FragmentModule module;

  public FragmentManagerProvider(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static FragmentManagerProvider create(FragmentModule module) {
    return new FragmentManagerProvider(module);
  }

  public static FragmentManager provideFragmentManager(FragmentModule instance) {
    return proxyProvideChildFragmentManager(instance);
  }

  public static FragmentManager proxyProvideChildFragmentManager(FragmentModule instance) {
    // The module reads the child manager from its host at call time, so each call reflects the
    // host's current manager and not a stored copy.
    return Preconditions.checkNotNull(instance.provideChildFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
