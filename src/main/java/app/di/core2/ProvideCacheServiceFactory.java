package app.di.core2;

import app.obteza.RailSearchAnalytics;
import app.obteza.GarvoriaPassengerGroupsView;

/**
 * Supplies a GarvoriaPassengerGroupsView from the module's provideAnalytics, with a
 * RailSearchAnalytics as its only input.
 */
public final class ProvideCacheServiceFactory implements d10.d_2<GarvoriaPassengerGroupsView> {
  private final JalnoNiaJourneyModule module;

  private final f20.a_2<RailSearchAnalytics> cacheProvider;

  public ProvideCacheServiceFactory(JalnoNiaJourneyModule module,
      f20.a_2<RailSearchAnalytics> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  public static ProvideCacheServiceFactory create(JalnoNiaJourneyModule module,
      f20.a_2<RailSearchAnalytics> cacheProvider) {
    return new ProvideCacheServiceFactory(module, cacheProvider);
  }

  public static GarvoriaPassengerGroupsView resolveService(JalnoNiaJourneyModule module,
      f20.a_2<RailSearchAnalytics> cacheProvider) {
    return provideService(module, cacheProvider.get());
  }

  public static GarvoriaPassengerGroupsView provideService(JalnoNiaJourneyModule module,
      RailSearchAnalytics cache) {
    // Null results are rejected with the given message rather than returned.
    return d10.g_2.c(module.provideAnalytics(cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GarvoriaPassengerGroupsView get() {
    return resolveService(module, cacheProvider);
  }
}
