package modal;

import network.HttpClient;

import retrofit2.Retrofit;

import app.searchlocations.di.DaggerFactory;
import app.searchlocations.di.Preconditions;

import inject.DaggerProvider;

/**
 * Provides the Retrofit builder configured by the module with the injected HTTP client.
 */
public final class ModalRetrofitBuilderFactory implements DaggerFactory<Retrofit.Builder> {
  private final ModalWebViewModule module;

  private final DaggerProvider<HttpClient> serviceProvider;

  public ModalRetrofitBuilderFactory(ModalWebViewModule module,
      DaggerProvider<HttpClient> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static ModalRetrofitBuilderFactory create(ModalWebViewModule module,
      DaggerProvider<HttpClient> serviceProvider) {
    return new ModalRetrofitBuilderFactory(module, serviceProvider);
  }

  public static Retrofit.Builder provideInstance(ModalWebViewModule module,
      DaggerProvider<HttpClient> serviceProvider) {
    return proxyProvideRetrofitBuilder(module, serviceProvider.get());
  }

  public static Retrofit.Builder proxyProvideRetrofitBuilder(ModalWebViewModule instance,
      HttpClient client) {
    // The builder is not built here; ModalApiServiceFactory calls build on it.
    return Preconditions.checkNotNull(instance.provideRetrofitBuilder(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(module, serviceProvider);
  }
}
