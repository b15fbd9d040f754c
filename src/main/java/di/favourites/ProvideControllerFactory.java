/*
 * Dagger factory that binds BusStopController to its implementation. get() obtains a
 * BusStopControllerImpl from the provider, and ViewModule.provideController returns that same
 * object typed as the interface. The factory keeps no instance of its own, so the provider's
 * binding decides whether controllers are shared or created per request.
 */
package di.favourites;

import busstop.BusStopController;
import busstop.BusStopControllerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideControllerFactory implements Factory<BusStopController> {
  private final ViewModule module;

  private final Provider<BusStopControllerImpl> controllerProvider;

  public ProvideControllerFactory(ViewModule module,
      Provider<BusStopControllerImpl> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public BusStopController get() {
    return proxyProvideController(module, controllerProvider);
  }

  public static ProvideControllerFactory create(ViewModule module,
      Provider<BusStopControllerImpl> controllerProvider) {
    return new ProvideControllerFactory(module, controllerProvider);
  }

  public static BusStopController proxyProvideController(ViewModule instance,
      Provider<BusStopControllerImpl> provider) {
    // Java evaluates provider.get() before the module call, so any failure while building the
    // implementation surfaces before the module is consulted.
    return provideController(instance, provider.get());
  }

  public static BusStopController provideController(ViewModule instance,
      BusStopControllerImpl controller) {
    return Preconditions.checkNotNull(instance.provideController(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
