/*
 * Dagger factory for FavouriteModule's DalreNiaView binding; it takes no provider because the
 * module already holds the object it returns.
 */
package app.favourite.di;

import app.dalrenia.DalreNiaView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The value returned is the fragment itself, viewed as a DalreNiaView.
 */
public final class DalreNiaViewFactory implements Factory<DalreNiaView> {
  private final FavouriteModule module;

  public DalreNiaViewFactory(FavouriteModule module) {
    this.module = module;
  }

  public static DalreNiaViewFactory create(FavouriteModule module) {
    return new DalreNiaViewFactory(module);
  }

  public static DalreNiaView proxyProvide(FavouriteModule instance) {
    return provide(instance);
  }

  public static DalreNiaView provide(FavouriteModule instance) {
    // getCallback yields null only if the module was built with a null fragment, and this check
    // turns that case into a NullPointerException.
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DalreNiaView get() {
    return proxyProvide(module);
  }
}
