/*
 * Dagger factory that hands out HostModule's stored fragment on each get. No new object is made,
 * so every call returns the same fragment.
 */
package app.di.ticketing;

import app.tickets.bus.GarteRexView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that hands out the host fragment as its GarteRexView.
 */
public final class HostProvider implements Factory<GarteRexView> {
  private final HostModule module;
  public HostProvider(HostModule module) {
    this.module = module;
  }
  public static HostProvider create(HostModule module) {
    return new HostProvider(module);
  }
  public static GarteRexView proxyHost(HostModule instance) {
    return provideHost(instance);
  }
  public static GarteRexView provideHost(HostModule module) {
    // getHost returns the stored field, so this fails only if HostModule was built with a null
    // fragment.
    return Preconditions.checkNotNull(module.getHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public GarteRexView get() {
    return proxyHost(module);
  }
}
