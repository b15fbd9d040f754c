/*
 * Supplies a CustomerAuthStore by passing an AuthTokenProvider to
 * AppModule.provideAuthTokenRepository. get() resolves the provider and calls the static
 * provideCustomerAuthStore directly, which refuses a null result. The two fields that get() reads
 * are declared at the end of the class.
 */
package app.di11;

import app.auth.AuthTokenProvider;
import app.client.CustomerAuthStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CustomerAuthStoreProvidesFactory implements Factory<CustomerAuthStore> {

  public CustomerAuthStoreProvidesFactory(AppModule module,
      Provider<AuthTokenProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static CustomerAuthStore provideCustomerAuthStore(AppModule module,
      AuthTokenProvider repository) {
    CustomerAuthStore result = module.provideAuthTokenRepository(repository);
    // A null store from the module throws NullPointerException here.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CustomerAuthStore get() {
    return provideCustomerAuthStore(module, provider.get());
  }

  private final AppModule module;

  private final Provider<AuthTokenProvider> provider;
}
