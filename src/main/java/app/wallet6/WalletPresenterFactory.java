/*
 * Builds a WalletPresenter by resolving five providers and passing their values to its constructor
 * in declaration order. The factory keeps the providers and resolves them only when get() or
 * newInstance runs, so each call yields a new presenter built from whatever the providers return
 * at that moment.
 */
package app.wallet6;

import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.tickets.TicketsApi;

import app.wallet3.TicketWalletRepository;

import app.wallet4.WalletView;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  /**
   * Field names do not match their types: repositoryProvider yields a WalletView, sessionProvider
   * TicketsApi, apiProvider FlavourProvider, storageProvider SecureStorageManager and
   * analyticsProvider TicketWalletRepository.
   */
  private final Provider<WalletView> repositoryProvider;

  private final Provider<TicketsApi> sessionProvider;

  private final Provider<FlavourProvider> apiProvider;

  private final Provider<SecureStorageManager> storageProvider;

  private final Provider<TicketWalletRepository> analyticsProvider;

  public WalletPresenterFactory(Provider<WalletView> repositoryProvider,
      Provider<TicketsApi> sessionProvider, Provider<FlavourProvider> apiProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<TicketWalletRepository> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.storageProvider = storageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WalletPresenter get() {
    return newInstance(repositoryProvider, sessionProvider, apiProvider, storageProvider, analyticsProvider);
  }

  public static WalletPresenterFactory create(Provider<WalletView> repositoryProvider,
      Provider<TicketsApi> sessionProvider, Provider<FlavourProvider> apiProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<TicketWalletRepository> analyticsProvider) {
    return new WalletPresenterFactory(repositoryProvider, sessionProvider, apiProvider, storageProvider, analyticsProvider);
  }

  public static WalletPresenter newInstance(Provider<WalletView> repositoryProvider,
      Provider<TicketsApi> sessionProvider, Provider<FlavourProvider> apiProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<TicketWalletRepository> analyticsProvider) {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // view, tickets API, flavour, secure storage, wallet repository.
    return new WalletPresenter(repositoryProvider.get(), sessionProvider.get(), apiProvider.get(), storageProvider.get(), analyticsProvider.get());
  }
}
