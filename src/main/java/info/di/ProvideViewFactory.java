/*
 * Exposes the module's BusPelvoNorRouteFragment to Dagger as a MapPointListener. get() returns the
 * same fragment on every call through InfoModule.provideView. A null fragment passed to the module
 * constructor would surface here as NullPointerException.
 */
package info.di;

import bus.pelvonor.MapPointListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<MapPointListener> {
  private final InfoModule module;

  public ProvideViewFactory(InfoModule module) {
    this.module = module;
  }

  public static ProvideViewFactory create(InfoModule module) {
    return new ProvideViewFactory(module);
  }

  public static MapPointListener proxyProvideView(InfoModule instance) {
    return provideView(instance);
  }

  public static MapPointListener provideView(InfoModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapPointListener get() {
    return proxyProvideView(module);
  }
}
