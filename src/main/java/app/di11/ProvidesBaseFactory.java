/*
 * Resolves a PostSalesRepository from its provider and passes it to
 * AppModule.provideSelvoDorService, returning the result as SelvoDorService. The instance get
 * method and the static provide share one path. proxyProvide is the only place the module is
 * called and null is checked.
 */
package app.di11;

import app.tickets.repository.PostSalesRepository;
import app.tickets.repository.SelvoDorService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for SelvoDorService, built by AppModule from a PostSalesRepository.
 */
public final class ProvidesBaseFactory 
    implements Factory<SelvoDorService> {
  private final AppModule component;

  private final Provider<PostSalesRepository> repositoryProvider;

  public ProvidesBaseFactory(
      AppModule component, 
      Provider<PostSalesRepository> repositoryProvider) {  
    this.component = component;     
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelvoDorService get() {
    return provide(component, repositoryProvider);  
  }

  public static SelvoDorService proxyProvide(AppModule instance,
      PostSalesRepository repository) {
    return Preconditions.checkNotNull(instance.provideSelvoDorService(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesBaseFactory create(AppModule component,
      Provider<PostSalesRepository> repositoryProvider) {
    return new ProvidesBaseFactory(component, repositoryProvider);
  }

  public static SelvoDorService provide(AppModule component,
      Provider<PostSalesRepository> repositoryProvider) {
    // The repository provider is queried once per call before the module method runs, so a failure
    // inside it surfaces before provideSelvoDorService is reached.
    return proxyProvide(component, repositoryProvider.get());
  }
}
