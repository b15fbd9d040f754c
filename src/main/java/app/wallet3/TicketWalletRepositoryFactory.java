/*
 * Dagger factory for TicketWalletRepositoryImpl. get forwards to the static newInstance, which
 * resolves all four providers and passes the results to the constructor. create only stores the
 * providers, so nothing is built until get runs.
 */
package app.wallet3;

import com.selridex.app.persistence.SecureStorageManager;

import api.AppApi;

import app.reporting.CrashReporter;
import app.ticket.analytics.PageCallback;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds TicketWalletRepositoryImpl from four providers; several field names do not describe their
 * types.
 */
public final class TicketWalletRepositoryFactory implements Factory<TicketWalletRepositoryImpl> {
  /**
   * Supplies the AppApi, the first constructor argument.
   */
  private final Provider<AppApi> serviceProvider;

  /**
   * Supplies the SecureStorageManager, the second argument.
   */
  private final Provider<SecureStorageManager> storageProvider;

  /**
   * Supplies the PageCallback, which goes to the constructor third.
   */
  private final Provider<PageCallback> repositoryProvider;

  /**
   * Supplies the CrashReporter, which goes to the constructor fourth.
   */
  private final Provider<CrashReporter> cacheProvider;

  public TicketWalletRepositoryFactory(
      Provider<AppApi> serviceProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<PageCallback> repositoryProvider,
      Provider<CrashReporter> cacheProvider) {
    this.serviceProvider = serviceProvider;
    this.storageProvider = storageProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public TicketWalletRepositoryImpl get() {
    return newInstance(serviceProvider, storageProvider, repositoryProvider, cacheProvider);
  }

  public static TicketWalletRepositoryFactory create(
      Provider<AppApi> serviceProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<PageCallback> repositoryProvider,
      Provider<CrashReporter> cacheProvider) {
    return new TicketWalletRepositoryFactory(serviceProvider, storageProvider, repositoryProvider, cacheProvider);
  }

  public static TicketWalletRepositoryImpl newInstance(
      Provider<AppApi> serviceProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<PageCallback> repositoryProvider,
      Provider<CrashReporter> cacheProvider) {
    // Java evaluates these get calls left to right, so on each call the providers are resolved in
    // field order, and the argument order must match the constructor.
    return new TicketWalletRepositoryImpl(serviceProvider.get(), storageProvider.get(), repositoryProvider.get(), cacheProvider.get());
  }
}
