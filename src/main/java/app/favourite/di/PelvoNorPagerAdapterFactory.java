/*
 * Dagger factory building a PelvoNorPagerAdapter. On each get it takes a FragmentManager from its
 * provider and passes it to the module's createAdapter.
 */
package app.favourite.di;

import androidx.fragment.app.FragmentManager;
import app.plan.bus.PelvoNorPagerAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PelvoNorPagerAdapterFactory implements Factory<PelvoNorPagerAdapter> {
  private final FavouriteModule module;

  private final Provider<FragmentManager> provider;

  public PelvoNorPagerAdapterFactory(FavouriteModule module,
      Provider<FragmentManager> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PelvoNorPagerAdapterFactory create(FavouriteModule module,
      Provider<FragmentManager> provider) {
    return new PelvoNorPagerAdapterFactory(module, provider);
  }

  public static PelvoNorPagerAdapter proxyProvide(FavouriteModule instance,
      Provider<FragmentManager> provider) {
    return provide(instance, provider.get());
  }

  public static PelvoNorPagerAdapter provide(FavouriteModule instance,
      FragmentManager provider) {
    // createAdapter constructs a new adapter on every call, so each get yields a distinct instance
    // bound to whatever manager the provider returned at that moment.
    return Preconditions.checkNotNull(instance.createAdapter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PelvoNorPagerAdapter get() {
    return proxyProvide(module, provider);
  }
}
