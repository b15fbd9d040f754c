/*
 * Supplies FlavourProvider by fetching FlavourFeatures from its provider and passing it to
 * AppModule.provideFlavourProvider, then null-checking the result. The two steps run in that order
 * on each get(): if the provider throws, the module is not called, and if the module returns null,
 * a NullPointerException carrying the @Provides message is thrown.
 */
package app.di11;

import app.config2.FlavourFeatures;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteRepositoryFactory implements Factory<FlavourProvider> {
  private final AppModule module;

  private final Provider<FlavourFeatures> provider;

  public RouteRepositoryFactory(AppModule module, Provider<FlavourFeatures> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FlavourProvider get() {
    return provide(module, provider);
  }

  public static RouteRepositoryFactory create(AppModule module,
      Provider<FlavourFeatures> provider) {
    return new RouteRepositoryFactory(module, provider);
  }

  public static FlavourProvider provide(AppModule instance,
      Provider<FlavourFeatures> provider) {
    return provideChecked(instance, provider.get());
  }

  public static FlavourProvider provideChecked(AppModule instance, FlavourFeatures provider) {
    return Preconditions.checkNotNull(instance.provideFlavourProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
