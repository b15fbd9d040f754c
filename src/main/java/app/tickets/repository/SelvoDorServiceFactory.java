/*
 * Dagger Factory that builds a new PostSalesRepository on each get call from eight dependencies,
 * each pulled from its own provider at that moment. The constructor and create only store
 * providers, and no dependency is resolved until get or provideInstance runs. Values must reach
 * the repository constructor in this order: ResourceProvider, AppApi, SecureStorageManager,
 * FlavourProvider, RefundSeasonOptionsNavigator, DispatcherProvider, ObserveTicketUseCase,
 * TicketAttributesMapper.
 */
package app.tickets.repository;

import com.selridex.app.persistence.SecureStorageManager;

import api.AppApi;

import app.addon.filter.TicketAttributesMapper;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;

import app.config.DispatcherProvider;
import common.RefundSeasonOptionsNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

import wallet.usecase.ObserveTicketUseCase;

public final class SelvoDorServiceFactory implements Factory<PostSalesRepository> {
  /**
   * Supplies the ResourceProvider, the repository's first constructor argument.
   */
  private final Provider<ResourceProvider> apiProvider;

  private final Provider<AppApi> sessionProvider;

  private final Provider<SecureStorageManager> storageProvider;

  private final Provider<FlavourProvider> repositoryProvider;

  /**
   * Supplies the RefundSeasonOptionsNavigator, passed fifth.
   */
  private final Provider<RefundSeasonOptionsNavigator> serviceProvider;

  private final Provider<DispatcherProvider> cacheProvider;

  /**
   * Supplies the ObserveTicketUseCase, passed seventh.
   */
  private final Provider<ObserveTicketUseCase> analyticsProvider;

  /**
   * Supplies the TicketAttributesMapper, the last constructor argument.
   */
  private final Provider<TicketAttributesMapper> clientProvider;

  public SelvoDorServiceFactory(Provider<ResourceProvider> apiProvider,
      Provider<AppApi> sessionProvider, Provider<SecureStorageManager> storageProvider,
      Provider<FlavourProvider> repositoryProvider,
      Provider<RefundSeasonOptionsNavigator> serviceProvider,
      Provider<DispatcherProvider> cacheProvider,
      Provider<ObserveTicketUseCase> analyticsProvider,
      Provider<TicketAttributesMapper> clientProvider) {
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.cacheProvider = cacheProvider;
    this.analyticsProvider = analyticsProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Takes the same eight providers in the same order as the constructor and only wraps them in a
   * new factory.
   */
  public static SelvoDorServiceFactory create(Provider<ResourceProvider> apiProvider,
      Provider<AppApi> sessionProvider, Provider<SecureStorageManager> storageProvider,
      Provider<FlavourProvider> repositoryProvider,
      Provider<RefundSeasonOptionsNavigator> serviceProvider,
      Provider<DispatcherProvider> cacheProvider,
      Provider<ObserveTicketUseCase> analyticsProvider,
      Provider<TicketAttributesMapper> clientProvider) {
    return new SelvoDorServiceFactory(apiProvider, sessionProvider, storageProvider, repositoryProvider, serviceProvider, cacheProvider, analyticsProvider, clientProvider);
  }

  public static PostSalesRepository provideInstance(
      Provider<ResourceProvider> apiProvider, Provider<AppApi> sessionProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<FlavourProvider> repositoryProvider,
      Provider<RefundSeasonOptionsNavigator> serviceProvider,
      Provider<DispatcherProvider> cacheProvider,
      Provider<ObserveTicketUseCase> analyticsProvider,
      Provider<TicketAttributesMapper> clientProvider) {
    // Java evaluates these get calls left to right, once per call. A provider that builds a new
    // value on each get therefore gives this repository its own separate instance.
    return new PostSalesRepository(apiProvider.get(), sessionProvider.get(), storageProvider.get(), repositoryProvider.get(), serviceProvider.get(), cacheProvider.get(), analyticsProvider.get(), clientProvider.get());
  }

  @Override
  public PostSalesRepository get() {
    // Delegates to provideInstance, so the instance and static paths build the repository the same
    // way.
    return provideInstance(apiProvider, sessionProvider, storageProvider, repositoryProvider, serviceProvider, cacheProvider, analyticsProvider, clientProvider);
  }
}
