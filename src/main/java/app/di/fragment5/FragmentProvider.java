/*
 * Dagger factory that supplies the PlanRouteFragment host as a plain Fragment, through
 * FragmentModule.getHost().
 */
package app.di.fragment5;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentProvider implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentProvider(FragmentModule module) {
    this.module = module;
  }

  public static FragmentProvider create(FragmentModule fragmentModule) {
    return new FragmentProvider(fragmentModule);
  }

  public static Fragment provideInstance(FragmentModule fragmentModule) {
    return provide(fragmentModule);
  }

  public static Fragment provide(FragmentModule fragmentModule) {
    // getHost() returns the stored host, so this throws only if the module was created with a null
    // host.
    return Preconditions.checkNotNull(fragmentModule.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Fragment get() {
    return provideInstance(module);
  }
}
