/*
 * Dagger factory that takes an app.realtime.bus.GarriDorFragment from its provider and returns it
 * typed as GarriDorInteractor via ViewModule.provideInteractor. That class is distinct from
 * garridor.GarriDorFragment, which ViewModule holds as its view, hence the fully qualified name.
 * ProvidePresenterFactory consumes this result, so one object can end up serving both roles.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import realtimebus.GarriDorInteractor;

/**
 * Exposes app.realtime.bus.GarriDorFragment under its interface; ScheduleView is built on top of it.
 */
public final class ProvideInteractorFactory implements Factory<GarriDorInteractor> {
  private final ViewModule module;

  private final Provider<app.realtime.bus.GarriDorFragment> interactorProvider;

  public ProvideInteractorFactory(ViewModule module,
      Provider<app.realtime.bus.GarriDorFragment> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GarriDorInteractor get() {
    return proxyProvideInteractor(module, interactorProvider);
  }

  public static ProvideInteractorFactory create(ViewModule module,
      Provider<app.realtime.bus.GarriDorFragment> interactorProvider) {
    return new ProvideInteractorFactory(module, interactorProvider);
  }

  public static GarriDorInteractor proxyProvideInteractor(ViewModule instance,
      Provider<app.realtime.bus.GarriDorFragment> provider) {
    // provider.get() is called on every request, so whether successive calls share one fragment
    // depends on the provider's binding.
    return provideInteractor(instance, provider.get());
  }

  public static GarriDorInteractor provideInteractor(ViewModule instance, app.realtime.bus.GarriDorFragment interactor) {
    return Preconditions.checkNotNull(instance.provideInteractor(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
