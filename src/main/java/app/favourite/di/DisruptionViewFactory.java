/*
 * Dagger factory supplying a DisruptionView taken from the parent fragment of FavouriteModule's
 * fragment, read again on each get.
 */
package app.favourite.di;

import app.disruption.DisruptionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisruptionViewFactory implements Factory<DisruptionView> {
  private final FavouriteModule module;

  public DisruptionViewFactory(FavouriteModule module) {
    this.module = module;
  }

  public static DisruptionViewFactory create(FavouriteModule module) {
    return new DisruptionViewFactory(module);
  }

  public static DisruptionView proxyProvide(FavouriteModule instance) {
    return provide(instance);
  }

  public static DisruptionView provide(FavouriteModule instance) {
    // With no parent fragment the cast yields null and this throws a NullPointerException; a
    // parent that is not a DisruptionView fails earlier with a ClassCastException.
    return Preconditions.checkNotNull(instance.getParentHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DisruptionView get() {
    return proxyProvide(module);
  }
}
