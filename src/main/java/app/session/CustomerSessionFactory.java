/*
 * Dagger factory that builds a new CustomerSessionImpl on every get. It resolves a
 * SecureStorageManager and a ClaimException from their providers and passes them to the
 * constructor in that order.
 */
package app.session;

import app.auth.ClaimException;

import com.selridex.app.persistence.SecureStorageManager;

public final class CustomerSessionFactory implements dagger.internal.Factory<CustomerSessionImpl> {
  /**
   * Supplies the first constructor argument.
   */
  private final javax.inject.Provider<SecureStorageManager> secureStorageProvider;
  
  /**
   * Supplies the second constructor argument.
   */
  private final javax.inject.Provider<ClaimException> dependencyProvider;

  public CustomerSessionFactory(javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ClaimException> dependencyProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.dependencyProvider = dependencyProvider;
  }
  
  public static CustomerSessionFactory create(javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ClaimException> dependencyProvider) {
    return new CustomerSessionFactory(secureStorageProvider, dependencyProvider);
  }

  public static CustomerSessionImpl newInstance(javax.inject.Provider<SecureStorageManager> secureStorageProvider,
      javax.inject.Provider<ClaimException> dependencyProvider) {
    // Both providers are read on every call, so instances share objects only when the providers
    // return shared ones.
    return new CustomerSessionImpl(secureStorageProvider.get(), dependencyProvider.get());
  }

  @Override
  public CustomerSessionImpl get() {
    return newInstance(secureStorageProvider, dependencyProvider);
  }
}
