/*
 * Dagger factory supplying the child fragment manager of FavouriteModule's fragment, fetched anew
 * on each get.
 */
package app.favourite.di;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
  private final FavouriteModule module;

  public FragmentManagerFactory(FavouriteModule module) {
    this.module = module;
  }

  public static FragmentManagerFactory create(FavouriteModule module) {
    return new FragmentManagerFactory(module);
  }

  public static FragmentManager proxyProvide(FavouriteModule instance) {
    return provide(instance);
  }

  public static FragmentManager provide(FavouriteModule instance) {
    // androidx throws IllegalStateException from getChildFragmentManager when the fragment is not
    // attached, which happens before this null check is reached.
    return Preconditions.checkNotNull(instance.getChildManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    return proxyProvide(module);
  }
}
