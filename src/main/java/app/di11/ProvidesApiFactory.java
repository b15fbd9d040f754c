package app.di11;

import api.ServiceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for ServiceApi. The module builds it from the provided retrofit2.p_2.b_2 value.
 */
public final class ProvidesApiFactory 
    implements Factory<ServiceApi> {
  private final NetworkModule module;

  private final Provider<retrofit2.p_2.b_2> retrofitProvider;

  public ProvidesApiFactory(
      NetworkModule module, 
      Provider<retrofit2.p_2.b_2> retrofitProvider) {  
    this.module = module;     
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServiceApi get() {
    return provide(module, retrofitProvider);  
  }

  /**
   * A null from the module fails here with a NullPointerException.
   */
  public static ServiceApi proxyProvide(NetworkModule instance,
      retrofit2.p_2.b_2 retrofit) {
    return Preconditions.checkNotNull(instance.provideRetrofitApi(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesApiFactory create(NetworkModule module,
      Provider<retrofit2.p_2.b_2> retrofitProvider) {
    return new ProvidesApiFactory(module, retrofitProvider);
  }

  public static ServiceApi provide(NetworkModule module,
      Provider<retrofit2.p_2.b_2> retrofitProvider) {
    // The retrofit2.p_2.b_2 value is fetched on every call.
    return proxyProvide(module, retrofitProvider.get());
  }
}
