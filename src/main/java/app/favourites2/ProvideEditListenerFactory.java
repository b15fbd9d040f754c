/*
 * Supplies the dialog module's name listener, which is the dialog itself, for injection, asking
 * the module again on every get.
 */
package app.favourites2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEditListenerFactory implements Factory<FavouriteNameListener> {
  private final FavouriteStopModule module;

  public ProvideEditListenerFactory(FavouriteStopModule module) {
    this.module = module;
  }

  public static ProvideEditListenerFactory create(FavouriteStopModule module) {
    return new ProvideEditListenerFactory(module);
  }

  public static FavouriteNameListener provideInstance(FavouriteStopModule module) {
    return proxyProvideEditListener(module);
  }

  public static FavouriteNameListener proxyProvideEditListener(FavouriteStopModule module) {
    // checkNotNull throws a NullPointerException with the given message if the module returns
    // null, so a null listener is never injected.
    return Preconditions.checkNotNull(module.provideEditListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FavouriteNameListener get() {
    return provideInstance(module);
  }
}
