/*
 * Dagger factory exposing a BusRouteTrackerImpl as a BusRouteTracker. get calls proxyProvide,
 * which takes one implementation from the provider and passes it through the module's
 * providePresenter.
 */
package app.favourite.di;

import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusRouteTrackerFactory implements Factory<BusRouteTracker> {
  private final FavouriteModule module;

  private final Provider<BusRouteTrackerImpl> provider;

  public BusRouteTrackerFactory(FavouriteModule module,
      Provider<BusRouteTrackerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static BusRouteTrackerFactory create(FavouriteModule module,
      Provider<BusRouteTrackerImpl> provider) {
    return new BusRouteTrackerFactory(module, provider);
  }

  public static BusRouteTracker proxyProvide(FavouriteModule instance,
      Provider<BusRouteTrackerImpl> provider) {
    return provide(instance, provider.get());
  }

  public static BusRouteTracker provide(FavouriteModule instance, BusRouteTrackerImpl provider) {
    // providePresenter returns the implementation itself, so the interface and the impl are one
    // object; a null result from the provider ends in a NullPointerException here.
    return Preconditions.checkNotNull(instance.providePresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BusRouteTracker get() {
    return proxyProvide(module, provider);
  }
}
