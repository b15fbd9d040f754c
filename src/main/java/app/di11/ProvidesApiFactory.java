/*
 * Produces FirstGroupApi by feeding a Retrofit.Builder from its provider into
 * NetworkModule.provideRetrofitApi. Control runs from get to the static provide and then to
 * proxyProvide, so callers without a factory instance can use provide or proxyProvide directly.
 */
package app.di11;

import api.FirstGroupApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for FirstGroupApi. The module builds it from the provided retrofit2.Retrofit.Builder value.
 */
public final class ProvidesApiFactory 
    implements Factory<FirstGroupApi> {
  private final NetworkModule module;

  /**
   * Supplies the Retrofit.Builder, and it is not touched until provide runs.
   */
  private final Provider<retrofit2.Retrofit.Builder> retrofitProvider;

  public ProvidesApiFactory(
      NetworkModule module, 
      Provider<retrofit2.Retrofit.Builder> retrofitProvider) {  
    this.module = module;     
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FirstGroupApi get() {
    return provide(module, retrofitProvider);  
  }

  public static FirstGroupApi proxyProvide(NetworkModule instance,
      retrofit2.Retrofit.Builder retrofit) {
    // Preconditions.checkNotNull throws NullPointerException carrying the message below when
    // provideRetrofitApi returns null, so this factory never hands out a null FirstGroupApi.
    return Preconditions.checkNotNull(instance.provideRetrofitApi(retrofit), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesApiFactory create(NetworkModule module,
      Provider<retrofit2.Retrofit.Builder> retrofitProvider) {
    return new ProvidesApiFactory(module, retrofitProvider);
  }

  public static FirstGroupApi provide(NetworkModule module,
      Provider<retrofit2.Retrofit.Builder> retrofitProvider) {
    // The retrofit2.Retrofit.Builder value is fetched on every call.
    return proxyProvide(module, retrofitProvider.get());
  }
}
