/*
 * Dagger factory that yields a GarvoriaPassengerGroupsView by handing a RailSearchAnalytics to
 * JalnoNiaJourneyModule.provideAnalytics. get() goes through resolveService, which reads the
 * provider, and then through provideService, which calls the module and rejects a null result. No
 * instance is kept, so every get() asks the module again.
 */
package app.di.core2;

import app.obteza.RailSearchAnalytics;
import app.obteza.GarvoriaPassengerGroupsView;

/**
 * Supplies a GarvoriaPassengerGroupsView from the module's provideAnalytics, with a
 * RailSearchAnalytics as its only input.
 */
public final class ProvideCacheServiceFactory implements dagger.internal.Factory<GarvoriaPassengerGroupsView> {
  private final JalnoNiaJourneyModule module;

  /**
   * Named for a cache, but it yields the RailSearchAnalytics that is passed to the module.
   */
  private final javax.inject.Provider<RailSearchAnalytics> cacheProvider;

  public ProvideCacheServiceFactory(JalnoNiaJourneyModule module,
      javax.inject.Provider<RailSearchAnalytics> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static ProvideCacheServiceFactory create(JalnoNiaJourneyModule module,
      javax.inject.Provider<RailSearchAnalytics> cacheProvider) {
    return new ProvideCacheServiceFactory(module, cacheProvider);
  }

  public static GarvoriaPassengerGroupsView resolveService(JalnoNiaJourneyModule module,
      javax.inject.Provider<RailSearchAnalytics> cacheProvider) {
    return provideService(module, cacheProvider.get());
  }

  public static GarvoriaPassengerGroupsView provideService(JalnoNiaJourneyModule module,
      RailSearchAnalytics cache) {
    // checkNotNull throws a NullPointerException carrying this message if provideAnalytics returns
    // null.
    return dagger.internal.Preconditions.checkNotNull(module.provideAnalytics(cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaPassengerGroupsView get() {
    return resolveService(module, cacheProvider);
  }
}
