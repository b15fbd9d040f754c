/*
 * Dagger factory for the Retrofit.Builder binding. Each get pulls an OkHttpClient from the
 * provider and passes it to the module's provideRetrofitBuilder, which returns a newly configured
 * builder. The result is null-checked, and a null raises a NullPointerException with the message
 * shown.
 */
package modal;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ModalWebViewModule module;

  private final Provider<OkHttpClient> serviceProvider;

  public ModalRetrofitBuilderFactory(ModalWebViewModule module,
      Provider<OkHttpClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ModalRetrofitBuilderFactory create(ModalWebViewModule module,
      Provider<OkHttpClient> serviceProvider) {
    return new ModalRetrofitBuilderFactory(module, serviceProvider);
  }

  public static Retrofit.Builder provideInstance(ModalWebViewModule module,
      Provider<OkHttpClient> serviceProvider) {
    // Each call yields a separate builder, because the module constructs a new one every time.
    return proxyProvideRetrofitBuilder(module, serviceProvider.get());
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ModalWebViewModule instance,
      OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, serviceProvider);
  }
}
