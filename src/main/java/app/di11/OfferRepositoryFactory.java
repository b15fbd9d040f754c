package app.di11;

import app.config2.ResourceProvider;
import app.config2.ResourceProviderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for ResourceProvider; the module builds it from a ResourceProviderImpl resolved from the
 * provider.
 */
public final class OfferRepositoryFactory implements Factory<ResourceProvider> {
  private final AppModule module;

  private final Provider<ResourceProviderImpl> provider;

  public OfferRepositoryFactory(AppModule module, Provider<ResourceProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ResourceProvider get() {
    return provide(module, provider);
  }

  public static OfferRepositoryFactory create(AppModule module,
      Provider<ResourceProviderImpl> provider) {
    return new OfferRepositoryFactory(module, provider);
  }

  public static ResourceProvider provide(AppModule instance,
      Provider<ResourceProviderImpl> provider) {
    // The ResourceProviderImpl is fetched on every get(), so its scoping is decided by that provider.
    return provideChecked(instance, provider.get());
  }

  public static ResourceProvider provideChecked(AppModule instance, ResourceProviderImpl provider) {
    // A null result from the module is rejected with the message below.
    return Preconditions.checkNotNull(instance.provideResourceProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
