/*
 * Binds BusRouteTrackerImpl to the BusRouteTracker type through InfoModule.bindPresenter, which
 * returns its argument unchanged. get() resolves the implementation from inputProvider, passes it
 * through proxyProvidePresenter and providePresenter, and null-checks it. Whether callers share
 * one tracker therefore depends only on how inputProvider is scoped.
 */
package info.di;

import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<BusRouteTracker> {
  private final InfoModule module;

  private final Provider<BusRouteTrackerImpl> inputProvider;

  public ProvidePresenterFactory(InfoModule module,
      Provider<BusRouteTrackerImpl> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ProvidePresenterFactory create(InfoModule module,
      Provider<BusRouteTrackerImpl> inputProvider) {
    return new ProvidePresenterFactory(module, inputProvider);
  }

  public static BusRouteTracker proxyProvidePresenter(InfoModule instance,
      Provider<BusRouteTrackerImpl> inputProvider) {
    return providePresenter(instance, inputProvider.get());
  }

  /**
   * Direct form for callers already holding the implementation; throws NullPointerException if it
   * is null.
   */
  public static BusRouteTracker providePresenter(InfoModule instance, BusRouteTrackerImpl input) {
    return Preconditions.checkNotNull(instance.bindPresenter(input), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BusRouteTracker get() {
    return proxyProvidePresenter(module, inputProvider);
  }
}
