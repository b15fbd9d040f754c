/*
 * Dagger factory that builds a new ChildProvider from its provider's CustomerSession on each get;
 * despite its name, it produces no Strategy.
 */
package app.wallet5;

import app.session.CustomerSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StrategyFactory implements Factory<ChildProvider> {
  private final Provider<CustomerSession> customerSessionProvider;

  public StrategyFactory(Provider<CustomerSession> customerSessionProvider) {
    this.customerSessionProvider = customerSessionProvider;
  }

  public static StrategyFactory create(Provider<CustomerSession> customerSessionProvider) {
    return new StrategyFactory(customerSessionProvider);
  }

  /**
   * The provider is read on every call; nothing is cached here.
   */
  public static ChildProvider createInstance(
      Provider<CustomerSession> customerSessionProvider) {
    return new ChildProvider(customerSessionProvider.get());
  }

  @Override
  public ChildProvider get() {
    return createInstance(customerSessionProvider);
  }
}
