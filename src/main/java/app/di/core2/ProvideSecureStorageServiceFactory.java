/*
 * Dagger factory that yields a SelvoDorPresenter by calling
 * JalnoNiaJourneyModule.provideNetworkRepository with seven dependencies. It holds one provider
 * per dependency. get() passes them all to resolveService, which reads each provider once and
 * forwards the values to provideService, which calls the module and refuses a null result.
 * SelvoDorPresenter is one of the inputs ProvideTicketServiceFactory takes.
 */
package app.di.core2;

import app.selvodor.SelvoDorPresenter;
import app.config2.ResourceProvider;
import app.tickets.TicketsApi;
import api.AppApi;
import features.FeatureFlags;
import app.schedulers.SchedulerProvider;
import config.ConfigManager;
import com.selridex.app.persistence.SecureStorageManager;

/**
 * Supplies a SelvoDorPresenter through the module's provideNetworkRepository, despite the
 * storage-related class name.
 */
public final class ProvideSecureStorageServiceFactory implements dagger.internal.Factory<SelvoDorPresenter> {
  /**
   * Module whose provideNetworkRepository builds the presenter; it is held for the factory's
   * lifetime.
   */
  private final JalnoNiaJourneyModule module;

  /**
   * Provider names do not describe their types: repositoryProvider yields AppApi, sessionProvider
   * SchedulerProvider, clientProvider FeatureFlags, configProvider ResourceProvider and
   * analyticsProvider ConfigManager.
   */
  private final javax.inject.Provider<TicketsApi> apiProvider;

  private final javax.inject.Provider<AppApi> repositoryProvider;

  private final javax.inject.Provider<SchedulerProvider> sessionProvider;

  private final javax.inject.Provider<FeatureFlags> clientProvider;

  private final javax.inject.Provider<SecureStorageManager> secureStorageProvider;

  private final javax.inject.Provider<ResourceProvider> configProvider;

  private final javax.inject.Provider<ConfigManager> analyticsProvider;

  /**
   * Only stores the providers and reads none of them, so no dependency is requested until get() or
   * resolveService runs.
   */
  public ProvideSecureStorageServiceFactory(JalnoNiaJourneyModule module,
      javax.inject.Provider<TicketsApi> apiProvider,
      javax.inject.Provider<AppApi> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> sessionProvider,
      javax.inject.Provider<FeatureFlags> clientProvider,
      javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ResourceProvider> configProvider,
      javax.inject.Provider<ConfigManager> analyticsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static ProvideSecureStorageServiceFactory create(JalnoNiaJourneyModule module,
      javax.inject.Provider<TicketsApi> apiProvider,
      javax.inject.Provider<AppApi> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> sessionProvider,
      javax.inject.Provider<FeatureFlags> clientProvider,
      javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ResourceProvider> configProvider,
      javax.inject.Provider<ConfigManager> analyticsProvider) {
    return new ProvideSecureStorageServiceFactory(module, apiProvider, repositoryProvider, sessionProvider, clientProvider, secureStorageProvider, configProvider, analyticsProvider);
  }

  /**
   * Lets callers resolve from providers without building a factory instance.
   */
  public static SelvoDorPresenter resolveService(JalnoNiaJourneyModule module,
      javax.inject.Provider<TicketsApi> apiProvider,
      javax.inject.Provider<AppApi> repositoryProvider,
      javax.inject.Provider<SchedulerProvider> sessionProvider,
      javax.inject.Provider<FeatureFlags> clientProvider,
      javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ResourceProvider> configProvider,
      javax.inject.Provider<ConfigManager> analyticsProvider) {
    // Each provider is read exactly once per call, in parameter order. A provider that throws
    // stops resolution before the module is called.
    return provideService(module, apiProvider.get(), repositoryProvider.get(), sessionProvider.get(), clientProvider.get(), secureStorageProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order is fixed by provideNetworkRepository; TicketsApi, AppApi, SchedulerProvider,
   * FeatureFlags, SecureStorageManager, ResourceProvider, ConfigManager.
   */
  public static SelvoDorPresenter provideService(JalnoNiaJourneyModule module,
      TicketsApi api, AppApi repository, SchedulerProvider session, FeatureFlags client,
      SecureStorageManager secureStorage, ResourceProvider config, ConfigManager analytics) {
    // A null from provideNetworkRepository is turned into a NullPointerException with this
    // message, so callers never receive null.
    return dagger.internal.Preconditions.checkNotNull(module.provideNetworkRepository(api, repository, session, client, secureStorage, config, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelvoDorPresenter get() {
    // Every call resolves anew. The factory caches nothing, so any sharing of instances depends on
    // the providers and the module.
    return resolveService(module, apiProvider, repositoryProvider, sessionProvider, clientProvider, secureStorageProvider, configProvider, analyticsProvider);
  }
}
