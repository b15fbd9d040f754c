/*
 * Dagger factory that turns a BusPelvoNorFragment from its provider into a BusPelvoNorView through
 * the module's bindSource. Each get pulls one fragment from the provider, and provide rejects a
 * null result.
 */
package app.favourite.di;

import app.plan.bus.BusPelvoNorFragment;
import app.plan.bus.BusPelvoNorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusPelvoNorViewFactory implements Factory<BusPelvoNorView> {
  private final FavouriteModule module;

  private final Provider<BusPelvoNorFragment> provider;

  public BusPelvoNorViewFactory(FavouriteModule module,
      Provider<BusPelvoNorFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BusPelvoNorViewFactory create(FavouriteModule module,
      Provider<BusPelvoNorFragment> provider) {
    return new BusPelvoNorViewFactory(module, provider);
  }

  public static BusPelvoNorView proxyProvide(FavouriteModule instance,
      Provider<BusPelvoNorFragment> provider) {
    return provide(instance, provider.get());
  }

  public static BusPelvoNorView provide(FavouriteModule instance,
      BusPelvoNorFragment provider) {
    // bindSource returns its argument unchanged, so the view handed out is the very fragment
    // object the provider produced.
    return Preconditions.checkNotNull(instance.bindSource(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BusPelvoNorView get() {
    return proxyProvide(module, provider);
  }
}
