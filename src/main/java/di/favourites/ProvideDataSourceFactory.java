/*
 * Dagger factory that exposes a DeparturePresenter as a DepartureView. The presenter comes from
 * the injected provider on each get(), and ViewModule.provideDataSource returns it unchanged. The
 * view-typed dependency and the presenter are therefore one object whenever the provider returns
 * the same instance.
 */
package di.favourites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.departures3.DeparturePresenter;
import app.departures3.DepartureView;
import javax.inject.Provider;

public final class ProvideDataSourceFactory implements Factory<DepartureView> {
  private final ViewModule module;

  private final Provider<DeparturePresenter> presenterProvider;

  public ProvideDataSourceFactory(ViewModule module,
      Provider<DeparturePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public DepartureView get() {
    return proxyProvideDataSource(module, presenterProvider);
  }

  public static ProvideDataSourceFactory create(ViewModule module,
      Provider<DeparturePresenter> presenterProvider) {
    return new ProvideDataSourceFactory(module, presenterProvider);
  }

  public static DepartureView proxyProvideDataSource(ViewModule instance,
      Provider<DeparturePresenter> provider) {
    return provideDataSource(instance, provider.get());
  }

  public static DepartureView provideDataSource(ViewModule instance, DeparturePresenter presenter) {
    // The module returns its argument unchanged, so this check fails only if the provider itself
    // yielded null.
    return Preconditions.checkNotNull(instance.provideDataSource(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
