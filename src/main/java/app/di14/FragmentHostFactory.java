/*
 * Supplies the fragment held by a FragmentModule under its RailPelvoNorView interface, reading it
 * from the module on every get().
 */
package app.di14;

import app.jalvotia.RailPelvoNorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentHostFactory implements Factory<RailPelvoNorView> {
  private final FragmentModule module;

  public FragmentHostFactory(FragmentModule module) {
    this.module = module;
  }

  public static FragmentHostFactory create(FragmentModule module) {
    return new FragmentHostFactory(module);
  }

  public static RailPelvoNorView provideInstance(FragmentModule instance) {
    return proxyProvideFragmentHost(instance);
  }

  public static RailPelvoNorView proxyProvideFragmentHost(FragmentModule instance) {
    // getFragmentHost returns the module's fragment field directly, so this throws
    // NullPointerException only for a module built without a fragment.
    return Preconditions.checkNotNull(instance.getFragmentHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RailPelvoNorView get() {
    return provideInstance(module);
  }
}
