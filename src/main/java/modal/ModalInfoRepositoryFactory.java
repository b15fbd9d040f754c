/*
 * Dagger factory for the FaultRepository binding, built from a FaultService and a ContentResolver.
 * get passes both stored providers to provideInstance, which resolves each and calls the module's
 * provideInfoRepository through proxyProvideInfoRepository. In ModalWebViewModule that call
 * creates a new MediaStoreFileResolver each time. The module's result is null-checked before it is
 * returned.
 */
package modal;

import android.content.ContentResolver;

import app.fault.FaultRepository;
import app.fault.FaultService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalInfoRepositoryFactory implements Factory<FaultRepository> {
  private final ModalWebViewModule module;

  /**
   * Supplies the FaultService that is passed as the first argument to the repository.
   */
  private final Provider<FaultService> repositoryProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  public ModalInfoRepositoryFactory(ModalWebViewModule module,
      Provider<FaultService> repositoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  public static ModalInfoRepositoryFactory create(ModalWebViewModule module,
      Provider<FaultService> repositoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new ModalInfoRepositoryFactory(module, repositoryProvider, contentResolverProvider);
  }

  public static FaultRepository provideInstance(ModalWebViewModule module,
      Provider<FaultService> repositoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    // The service is resolved before the resolver, matching the parameter order of
    // provideInfoRepository.
    return proxyProvideInfoRepository(module, repositoryProvider.get(), contentResolverProvider.get());
  }

  public static FaultRepository proxyProvideInfoRepository(ModalWebViewModule instance,
      FaultService apiService, ContentResolver contentResolver) {
    return Preconditions.checkNotNull(instance.provideInfoRepository(apiService, contentResolver), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FaultRepository get() {
    return provideInstance(module, repositoryProvider, contentResolverProvider);
  }
}
