/*
 * Dagger factory that wires GarriDorAdapter from ViewModule.provideDelegate. That method
 * constructs the adapter directly and needs no other dependency, which is why create() takes only
 * the module.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.realtime.bus.GarriDorAdapter;

/**
 * Builds a fresh GarriDorAdapter on every get(); callers needing one shared adapter must hold
 * it themselves.
 */
public final class ProvideDelegateFactory implements Factory<GarriDorAdapter> {
  private final ViewModule module;

  public ProvideDelegateFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public GarriDorAdapter get() {
    return proxyProvideDelegate(module);
  }

  public static ProvideDelegateFactory create(ViewModule module) {
    return new ProvideDelegateFactory(module);
  }

  public static GarriDorAdapter proxyProvideDelegate(ViewModule instance) {
    return provideDelegate(instance);
  }

  public static GarriDorAdapter provideDelegate(ViewModule instance) {
    // provideDelegate returns a freshly constructed object, so with the shown module this check
    // never throws.
    return Preconditions.checkNotNull(instance.provideDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
