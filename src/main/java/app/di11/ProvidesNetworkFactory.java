/*
 * Obtains a TokenAuthenticator from configProvider and passes it to
 * NetworkModule.provideWorldlineAuthenticator, returning the OkHttp Authenticator it gives back.
 * get forwards the stored module and provider to the static provide. provide resolves the provider
 * on every call and then uses proxyProvide for the module call and the null check.
 */
package app.di11;

import app.auth.TokenAuthenticator;
import okhttp3.Authenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory that wraps a TokenAuthenticator into an Authenticator through
 * NetworkModule.
 */
public final class ProvidesNetworkFactory 
    implements Factory<Authenticator> {
  private final NetworkModule module;

  /**
   * Yields the TokenAuthenticator, and it is read only inside provide, never at construction.
   */
  private final Provider<TokenAuthenticator> configProvider;

  public ProvidesNetworkFactory(
      NetworkModule module, 
      Provider<TokenAuthenticator> configProvider) {  
    this.module = module;     
    this.configProvider = configProvider;
  }

  @Override
  public Authenticator get() {
    return provide(module, configProvider);  
  }

  public static Authenticator proxyProvide(NetworkModule instance,
      TokenAuthenticator tokenAuthenticator) {
    // A null Authenticator throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideWorldlineAuthenticator(tokenAuthenticator), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesNetworkFactory create(NetworkModule module,
      Provider<TokenAuthenticator> configProvider) {
    return new ProvidesNetworkFactory(module, configProvider);
  }

  public static Authenticator provide(NetworkModule module,
      Provider<TokenAuthenticator> configProvider) {
    return proxyProvide(module, configProvider.get());
  }
}
