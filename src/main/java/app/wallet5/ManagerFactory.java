/*
 * Dagger factory for WalletViewModel. It keeps five providers and, on each get, asks every one for
 * a value and passes them to the WalletViewModel constructor. Nothing is cached here, so each get
 * yields a new view model; whether its dependencies are shared depends on the providers' own
 * scoping.
 */
package app.wallet5;

import app.addon.filter.TicketAttributesMapper;
import app.session.CustomerSession;

import com.selridex.app.persistence.SecureStorageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import myaccount.dao.CustomerSessionApi;

public final class ManagerFactory implements Factory<WalletViewModel> {
  /**
   * StrategyFactory in this package is one Factory that yields ChildProvider values, built from a
   * CustomerSession.
   */
  private final Provider<ChildProvider> childProvider;

  private final Provider<CustomerSession> customerSessionProvider;

  private final Provider<SecureStorageManager> secureStorageManagerProvider;

  private final Provider<TicketAttributesMapper> ticketAttributesMapperProvider;

  private final Provider<CustomerSessionApi> customerSessionApiProvider;

  public ManagerFactory(Provider<ChildProvider> childProvider,
      Provider<CustomerSession> customerSessionProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapperProvider,
      Provider<CustomerSessionApi> customerSessionApiProvider) {
    this.childProvider = childProvider;
    this.customerSessionProvider = customerSessionProvider;
    this.secureStorageManagerProvider = secureStorageManagerProvider;
    this.ticketAttributesMapperProvider = ticketAttributesMapperProvider;
    this.customerSessionApiProvider = customerSessionApiProvider;
  }

  /**
   * Only wraps the providers; none of them is read until get or createInstance runs.
   */
  public static ManagerFactory create(Provider<ChildProvider> childProvider,
      Provider<CustomerSession> customerSessionProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapperProvider,
      Provider<CustomerSessionApi> customerSessionApiProvider) {
    return new ManagerFactory(childProvider, customerSessionProvider, secureStorageManagerProvider, ticketAttributesMapperProvider, customerSessionApiProvider);
  }

  /**
   * Calls get on all five providers and passes the results in the constructor's parameter order.
   * An exception from any provider aborts the whole creation.
   */
  public static WalletViewModel createInstance(Provider<ChildProvider> childProvider,
      Provider<CustomerSession> customerSessionProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider,
      Provider<TicketAttributesMapper> ticketAttributesMapperProvider,
      Provider<CustomerSessionApi> customerSessionApiProvider) {
    return new WalletViewModel(childProvider.get(), customerSessionProvider.get(), secureStorageManagerProvider.get(), ticketAttributesMapperProvider.get(), customerSessionApiProvider.get());
  }

  /**
   * Delegates to createInstance, so the static path and the instance path build the view model the
   * same way.
   */
  @Override
  public WalletViewModel get() {
    return createInstance(childProvider, customerSessionProvider, secureStorageManagerProvider, ticketAttributesMapperProvider, customerSessionApiProvider);
  }
}
