/*
 * Supplies the dialog module's context for injection, reading it from the module again on every
 * get.
 */
package app.favourites2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final FavouriteStopModule module;

  public ProvideContextFactory(FavouriteStopModule module) {
    this.module = module;
  }

  public static ProvideContextFactory create(FavouriteStopModule module) {
    return new ProvideContextFactory(module);
  }

  public static Context provideInstance(FavouriteStopModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(FavouriteStopModule module) {
    // A null context, which getActivity returns for a detached fragment, throws a
    // NullPointerException with this message instead of being injected.
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
