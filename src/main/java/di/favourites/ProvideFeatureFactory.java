/*
 * Dagger factory that binds BusStopTracker to BusStopTrackerImpl. get() pulls an implementation
 * from trackerImplProvider, and ViewModule.provideFeature returns it unchanged under the interface
 * type. Callers that depend on BusStopTracker therefore receive exactly what the provider
 * produces, including whatever scoping it has.
 */
package di.favourites;

import bustracking.BusStopTracker;
import bustracking.BusStopTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFeatureFactory implements Factory<BusStopTracker> {
  private final ViewModule module;

  private final Provider<BusStopTrackerImpl> trackerImplProvider;

  public ProvideFeatureFactory(ViewModule module,
      Provider<BusStopTrackerImpl> trackerImplProvider) {
    this.module = module;
    this.trackerImplProvider = trackerImplProvider;
  }

  @Override
  public BusStopTracker get() {
    return proxyProvideFeature(module, trackerImplProvider);
  }

  public static ProvideFeatureFactory create(ViewModule module,
      Provider<BusStopTrackerImpl> trackerImplProvider) {
    return new ProvideFeatureFactory(module, trackerImplProvider);
  }

  public static BusStopTracker proxyProvideFeature(ViewModule instance,
      Provider<BusStopTrackerImpl> provider) {
    // The provider is resolved on each get() rather than in the constructor, so building the
    // implementation is deferred until it is first requested.
    return provideFeature(instance, provider.get());
  }

  public static BusStopTracker provideFeature(ViewModule instance, BusStopTrackerImpl tracker) {
    return Preconditions.checkNotNull(instance.provideFeature(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
