/*
 * Builds a RequestProvider by passing a String and a RemoteConfigProvider, each from its own
 * provider, to AppModule.provideEndpointClient. get forwards to the static provide, which resolves
 * both providers and calls proxyProvide. proxyProvide is the only place the module runs, and there
 * a null result throws NullPointerException.
 */
package app.di11;

import app.auth.RequestProvider;
import app.config2.RemoteConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesSessionFactory 
    implements Factory<RequestProvider> {
  private final AppModule component;

  /**
   * Supplies the plain String argument, and which String binding feeds it is decided where the
   * factory is created.
   */
  private final Provider<String> stringProvider;

  private final Provider<RemoteConfigProvider> configProvider;

  public ProvidesSessionFactory(
      AppModule component, 
      Provider<String> stringProvider,
      Provider<RemoteConfigProvider> configProvider) {  
    this.component = component;     
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  @Override
  public RequestProvider get() {
    return provide(component, stringProvider, configProvider);  
  }

  public static RequestProvider proxyProvide(AppModule instance, String value,
      RemoteConfigProvider tracker) {
    return Preconditions.checkNotNull(instance.provideEndpointClient(value, tracker), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesSessionFactory create(AppModule component,
      Provider<String> stringProvider, Provider<RemoteConfigProvider> configProvider) {
    return new ProvidesSessionFactory(component, stringProvider, configProvider);
  }

  public static RequestProvider provide(AppModule component,
      Provider<String> stringProvider, Provider<RemoteConfigProvider> configProvider) {
    // Java evaluates arguments left to right, so stringProvider is resolved before configProvider,
    // and if it throws, configProvider is never asked.
    return proxyProvide(component, stringProvider.get(), configProvider.get());
  }
}
