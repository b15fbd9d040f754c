package app.di.core2;

import app.selvodor.SelvoDorPresenter;
import app.config2.ResourceProvider;
import app.tickets.TicketsApi;
import api.AppApi;
import features.FeatureFlags;
import app.schedulers.SchedulerProvider;
import app.config.ConfigManager2;
import com.selridex.app.persistence.SecureStorageManager;

/**
 * Supplies a SelvoDorPresenter through the module's provideNetworkRepository, despite the
 * storage-related class name.
 */
public final class ProvideSecureStorageServiceFactory implements d10.d_2<SelvoDorPresenter> {
  private final JalnoNiaJourneyModule module;

  /**
   * Provider names do not describe their types: repositoryProvider yields AppApi, sessionProvider
   * SchedulerProvider, clientProvider FeatureFlags, configProvider ResourceProvider and
   * analyticsProvider ConfigManager2.
   */
  private final f20.a_2<TicketsApi> apiProvider;

  private final f20.a_2<AppApi> repositoryProvider;

  private final f20.a_2<SchedulerProvider> sessionProvider;

  private final f20.a_2<FeatureFlags> clientProvider;

  private final f20.a_2<SecureStorageManager> secureStorageProvider;

  private final f20.a_2<ResourceProvider> configProvider;

  private final f20.a_2<ConfigManager2> analyticsProvider;

  public ProvideSecureStorageServiceFactory(JalnoNiaJourneyModule module,
      f20.a_2<TicketsApi> apiProvider,
      f20.a_2<AppApi> repositoryProvider,
      f20.a_2<SchedulerProvider> sessionProvider,
      f20.a_2<FeatureFlags> clientProvider,
      f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ResourceProvider> configProvider,
      f20.a_2<ConfigManager2> analyticsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.secureStorageProvider = secureStorageProvider;
    this.configProvider = configProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProvideSecureStorageServiceFactory create(JalnoNiaJourneyModule module,
      f20.a_2<TicketsApi> apiProvider,
      f20.a_2<AppApi> repositoryProvider,
      f20.a_2<SchedulerProvider> sessionProvider,
      f20.a_2<FeatureFlags> clientProvider,
      f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ResourceProvider> configProvider,
      f20.a_2<ConfigManager2> analyticsProvider) {
    return new ProvideSecureStorageServiceFactory(module, apiProvider, repositoryProvider, sessionProvider, clientProvider, secureStorageProvider, configProvider, analyticsProvider);
  }

  /**
   * Each provider is asked once, in the order the module method expects its arguments.
   */
  public static SelvoDorPresenter resolveService(JalnoNiaJourneyModule module,
      f20.a_2<TicketsApi> apiProvider,
      f20.a_2<AppApi> repositoryProvider,
      f20.a_2<SchedulerProvider> sessionProvider,
      f20.a_2<FeatureFlags> clientProvider,
      f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ResourceProvider> configProvider,
      f20.a_2<ConfigManager2> analyticsProvider) {
    return provideService(module, apiProvider.get(), repositoryProvider.get(), sessionProvider.get(), clientProvider.get(), secureStorageProvider.get(), configProvider.get(), analyticsProvider.get());
  }

  /**
   * Parameter order is fixed by provideNetworkRepository; TicketsApi, AppApi, SchedulerProvider,
   * FeatureFlags, SecureStorageManager, ResourceProvider, ConfigManager2.
   */
  public static SelvoDorPresenter provideService(JalnoNiaJourneyModule module,
      TicketsApi api, AppApi repository, SchedulerProvider session, FeatureFlags client,
      SecureStorageManager secureStorage, ResourceProvider config, ConfigManager2 analytics) {
    // A null from the module fails here with the given message instead of reaching the injection
    // site.
    return d10.g_2.c(module.provideNetworkRepository(api, repository, session, client, secureStorage, config, analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelvoDorPresenter get() {
    return resolveService(module, apiProvider, repositoryProvider, sessionProvider, clientProvider, secureStorageProvider, configProvider, analyticsProvider);
  }
}
