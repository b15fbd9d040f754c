package app.session;

import app.auth.ClaimException;

import com.selridex.app.persistence.SecureStorageManager;

/**
 * Builds a CustomerSessionImpl from two providers, resolving both on each get call.
 */
public final class CustomerSessionFactory implements d10.d_2<CustomerSessionImpl> {
  private final f20.a_2<SecureStorageManager> secureStorageProvider;
  
  private final f20.a_2<ClaimException> dependencyProvider;

  public CustomerSessionFactory(f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ClaimException> dependencyProvider) {
    this.secureStorageProvider = secureStorageProvider;
    this.dependencyProvider = dependencyProvider;
  }
  
  public static CustomerSessionFactory create(f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ClaimException> dependencyProvider) {
    return new CustomerSessionFactory(secureStorageProvider, dependencyProvider);
  }

  /**
   * Each call asks both providers for their value, so a new session object is built every time
   * rather than cached here.
   */
  public static CustomerSessionImpl newInstance(f20.a_2<SecureStorageManager> secureStorageProvider,
      f20.a_2<ClaimException> dependencyProvider) {
    return new CustomerSessionImpl(secureStorageProvider.get(), dependencyProvider.get());
  }

  @Override
  public CustomerSessionImpl get() {
    return newInstance(secureStorageProvider, dependencyProvider);
  }
}
