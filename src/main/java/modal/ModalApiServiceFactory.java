/*
 * Dagger factory for the FaultService binding. Each get pulls a Retrofit.Builder from the provider
 * and passes it to the module's provideApiService. That method builds a Retrofit instance and
 * creates the FaultService from it, and a null result raises a NullPointerException.
 */
package modal;

import app.fault.FaultService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ModalApiServiceFactory implements Factory<FaultService> {
  private final ModalWebViewModule module;

  private final Provider<Retrofit.Builder> clientProvider;

  public ModalApiServiceFactory(ModalWebViewModule module,
      Provider<Retrofit.Builder> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ModalApiServiceFactory create(ModalWebViewModule module,
      Provider<Retrofit.Builder> clientProvider) {
    return new ModalApiServiceFactory(module, clientProvider);
  }

  public static FaultService provideInstance(ModalWebViewModule module,
      Provider<Retrofit.Builder> clientProvider) {
    // Because provideApiService calls build on the builder it receives, every call here yields a
    // newly built Retrofit and a new service.
    return proxyProvideApiService(module, clientProvider.get());
  }

  public static FaultService proxyProvideApiService(ModalWebViewModule instance,
      Retrofit.Builder client) {
    return Preconditions.checkNotNull(instance.provideApiService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FaultService get() {
    return provideInstance(module, clientProvider);
  }
}
