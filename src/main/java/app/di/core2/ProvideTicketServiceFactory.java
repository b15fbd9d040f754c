/*
 * Dagger factory that yields a SearchTicketsRepository from
 * JalnoNiaJourneyModule.provideSearchTicketsRepository using seven dependencies. Its inputs
 * include GarvoriaPassengerGroupsView and SelvoDorPresenter, the types ProvideCacheServiceFactory
 * and ProvideSecureStorageServiceFactory produce. Its output is the type
 * ProvidePreferencesServiceFactory consumes, so by type these factories chain toward the
 * TicketSearchInteractor. get() calls resolveService, which reads every provider once and forwards
 * the values to provideService, which calls the module and rejects null.
 */
package app.di.core2;

import app.analytics.AnalyticsImpl;
import app.basket.JourneySearchListener;
import config.ConfigManager;
import app.config2.ResourceProvider;
import app.obteza.GarvoriaPassengerGroupsView;
import app.selvodor.SelvoDorPresenter;
import app.ticketsearch2.SearchTicketsRepository;
import app.ticketui.SearchErrorMapper;

/**
 * Supplies a SearchTicketsRepository from JalnoNiaJourneyModule, reading each dependency from its
 * provider only when get() is called, never in the constructor.
 */
public final class ProvideTicketServiceFactory implements dagger.internal.Factory<SearchTicketsRepository> {
  /**
   * Module whose provideSearchTicketsRepository builds the result.
   */
  private final JalnoNiaJourneyModule module;

  /**
   * Field names do not match the types they provide (apiProvider yields ConfigManager, and so
   * on); argument order, not naming, decides what reaches the module.
   */
  private final javax.inject.Provider<ConfigManager> apiProvider;

  /**
   * Yields the SelvoDorPresenter, not a repository.
   */
  private final javax.inject.Provider<SelvoDorPresenter> repositoryProvider;

  /**
   * Yields the ResourceProvider, not a session.
   */
  private final javax.inject.Provider<ResourceProvider> sessionProvider;

  /**
   * Yields the SearchErrorMapper, not a cache.
   */
  private final javax.inject.Provider<SearchErrorMapper> cacheProvider;

  /**
   * Yields the GarvoriaPassengerGroupsView, not an authentication object.
   */
  private final javax.inject.Provider<GarvoriaPassengerGroupsView> authProvider;

  /**
   * Yields the JourneySearchListener, not configuration.
   */
  private final javax.inject.Provider<JourneySearchListener> configProvider;

  /**
   * Yields AnalyticsImpl; this is the only provider here whose name fits its type.
   */
  private final javax.inject.Provider<AnalyticsImpl> analyticsProvider;

  /**
   * Stores the providers without calling them, so nothing is built until get() or resolveService
   * runs.
   */
  public ProvideTicketServiceFactory(
      JalnoNiaJourneyModule module,
      javax.inject.Provider<ConfigManager> apiProvider,
      javax.inject.Provider<SelvoDorPresenter> repositoryProvider,
      javax.inject.Provider<ResourceProvider> sessionProvider,
      javax.inject.Provider<SearchErrorMapper> cacheProvider,
      javax.inject.Provider<GarvoriaPassengerGroupsView> authProvider,
      javax.inject.Provider<JourneySearchListener> configProvider,
      javax.inject.Provider<AnalyticsImpl> analyticsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.authProvider = authProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProvideTicketServiceFactory create(
      JalnoNiaJourneyModule module,
      javax.inject.Provider<ConfigManager> apiProvider,
      javax.inject.Provider<SelvoDorPresenter> repositoryProvider,
      javax.inject.Provider<ResourceProvider> sessionProvider,
      javax.inject.Provider<SearchErrorMapper> cacheProvider,
      javax.inject.Provider<GarvoriaPassengerGroupsView> authProvider,
      javax.inject.Provider<JourneySearchListener> configProvider,
      javax.inject.Provider<AnalyticsImpl> analyticsProvider) {
    return new ProvideTicketServiceFactory(module, apiProvider, repositoryProvider, sessionProvider, cacheProvider, authProvider, configProvider, analyticsProvider);
  }

  /**
   * Static path used by get(); callers holding providers can use it without an instance.
   */
  public static SearchTicketsRepository resolveService(
      JalnoNiaJourneyModule module,
      javax.inject.Provider<ConfigManager> apiProvider,
      javax.inject.Provider<SelvoDorPresenter> repositoryProvider,
      javax.inject.Provider<ResourceProvider> sessionProvider,
      javax.inject.Provider<SearchErrorMapper> cacheProvider,
      javax.inject.Provider<GarvoriaPassengerGroupsView> authProvider,
      javax.inject.Provider<JourneySearchListener> configProvider,
      javax.inject.Provider<AnalyticsImpl> analyticsProvider) {
    // Providers are read in declaration order. For example, apiProvider.get() supplies the
    // ConfigManager that becomes the module's first argument.
    return provideService(module, apiProvider.get(), repositoryProvider.get(), sessionProvider.get(), cacheProvider.get(), authProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  /**
   * Argument order must match JalnoNiaJourneyModule.provideSearchTicketsRepository exactly, since
   * several parameters would be swapped silently if names were trusted.
   */
  public static SearchTicketsRepository provideService(JalnoNiaJourneyModule module,
      ConfigManager api, SelvoDorPresenter repository,
      ResourceProvider session, SearchErrorMapper cache,
      GarvoriaPassengerGroupsView auth, JourneySearchListener config,
      AnalyticsImpl analytics) {
    // checkNotNull turns a null from the module into a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(module.provideSearchTicketsRepository(api, repository, session, cache, auth, config, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SearchTicketsRepository get() {
    // Resolves afresh on every call; this class keeps no instance.
    return resolveService(module, apiProvider, repositoryProvider, sessionProvider, cacheProvider, authProvider, configProvider, analyticsProvider);
  }
}
