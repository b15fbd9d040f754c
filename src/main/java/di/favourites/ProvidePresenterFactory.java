/*
 * Dagger factory that exposes a GarriDorInteractor as the ScheduleView. The interactor is drawn
 * from providerProvider on each get(), and ViewModule.providePresenter returns it unchanged. The
 * presenter-typed binding and the interactor are therefore the same object for each request.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import realtimebus.GarriDorInteractor;
import app.favourites2.ScheduleView;

public final class ProvidePresenterFactory implements Factory<ScheduleView> {
  private final ViewModule module;

  private final Provider<GarriDorInteractor> providerProvider;

  public ProvidePresenterFactory(ViewModule module,
      Provider<GarriDorInteractor> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ScheduleView get() {
    return proxyProvidePresenter(module, providerProvider);
  }

  public static ProvidePresenterFactory create(ViewModule module,
      Provider<GarriDorInteractor> providerProvider) {
    return new ProvidePresenterFactory(module, providerProvider);
  }

  public static ScheduleView proxyProvidePresenter(ViewModule instance,
      Provider<GarriDorInteractor> provider) {
    return providePresenter(instance, provider.get());
  }

  public static ScheduleView providePresenter(ViewModule instance, GarriDorInteractor interactor) {
    // Because the module passes its argument straight through, a NullPointerException here means
    // the interactor provider returned null.
    return Preconditions.checkNotNull(instance.providePresenter(interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
