/*
 * Dagger factory supplying the FavouriteView click listener, which FavouriteModule answers with
 * its own held fragment.
 */
package app.favourite.di;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavouriteListenerFactory implements Factory<FavouriteView.FavouriteClickListener> {
  private final FavouriteModule module;

  public FavouriteListenerFactory(FavouriteModule module) {
    this.module = module;
  }

  public static FavouriteListenerFactory create(FavouriteModule module) {
    return new FavouriteListenerFactory(module);
  }

  public static FavouriteView.FavouriteClickListener proxyProvide(FavouriteModule instance) {
    return provide(instance);
  }

  public static FavouriteView.FavouriteClickListener provide(FavouriteModule instance) {
    // The fragment is returned as the listener, so click events reach the same object that also
    // serves as the DalreNiaView; the check fails only when the module was built with a null
    // fragment.
    return Preconditions.checkNotNull(instance.getFavouriteListener(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FavouriteView.FavouriteClickListener get() {
    return proxyProvide(module);
  }
}
