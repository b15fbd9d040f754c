/*
 * Dagger factory: get takes a GarteRexPresenter from presenterProvider and passes it through
 * HostModule.bindPresenter, which returns it unchanged as busticket.GarteRexView. That is a
 * different type from the app.tickets.bus.GarteRexView that HostProvider supplies, although both
 * have the same simple name.
 */
package app.di.ticketing;

import busticket.GarteRexView;
import busticket.GarteRexPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory exposing GarteRexPresenter as GarteRexView.
 */
public final class PresenterProvider implements Factory<GarteRexView> {
  private final HostModule module;
  private final Provider<GarteRexPresenter> presenterProvider;
  public PresenterProvider(HostModule module,
                           Provider<GarteRexPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }
  public static PresenterProvider create(HostModule module,
                                         Provider<GarteRexPresenter> presenterProvider) {
    return new PresenterProvider(module, presenterProvider);
  }
  public static GarteRexView proxyPresenter(HostModule instance,
                                                  Provider<GarteRexPresenter> presenterProvider) {
    // The presenter provider is queried on every call, so whether presenters are shared depends on
    // how it is bound.
    return providePresenter(instance, presenterProvider.get());
  }
  public static GarteRexView providePresenter(HostModule module,
                                                    GarteRexPresenter presenter) {
    // bindPresenter returns its argument, so this throws only when presenterProvider yielded null.
    return Preconditions.checkNotNull(module.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public GarteRexView get() {
    return proxyPresenter(module, presenterProvider);
  }
}
