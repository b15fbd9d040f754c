/*
 * Dagger factory that supplies the FavouriteView click listener. ViewModule answers with the
 * GarriDorFragment it wraps, so every favourite click is routed back to that fragment.
 */
package di.favourites;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideListenerFactory implements Factory<FavouriteView.FavouriteClickListener> {
  private final ViewModule module;

  public ProvideListenerFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public FavouriteView.FavouriteClickListener get() {
    return proxyProvideListener(module);
  }

  public static ProvideListenerFactory create(ViewModule module) {
    return new ProvideListenerFactory(module);
  }

  public static FavouriteView.FavouriteClickListener proxyProvideListener(ViewModule instance) {
    return provideListener(instance);
  }

  public static FavouriteView.FavouriteClickListener provideListener(ViewModule instance) {
    // The wrapped fragment is returned directly, so this check throws only when ViewModule was
    // constructed with a null fragment.
    return Preconditions.checkNotNull(instance.getFavouriteListener(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
