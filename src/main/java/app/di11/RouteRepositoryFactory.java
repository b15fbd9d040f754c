package app.di11;

import app.config2.FlavourFeatures;
import app.config2.FlavourProvider;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory for FlavourProvider, created by the module from FlavourFeatures resolved from the
 * provider.
 */
public final class RouteRepositoryFactory implements d_2<FlavourProvider> {
  private final AppModule module;

  private final a_2<FlavourFeatures> provider;

  public RouteRepositoryFactory(AppModule module, a_2<FlavourFeatures> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public FlavourProvider get() {
    return provide(module, provider);
  }

  public static RouteRepositoryFactory create(AppModule module,
      a_2<FlavourFeatures> provider) {
    return new RouteRepositoryFactory(module, provider);
  }

  public static FlavourProvider provide(AppModule instance,
      a_2<FlavourFeatures> provider) {
    // The FlavourFeatures dependency is resolved on each call before the module runs.
    return provideChecked(instance, provider.get());
  }

  public static FlavourProvider provideChecked(AppModule instance, FlavourFeatures provider) {
    // A null FlavourProvider is rejected with the message below.
    return g_2.c(instance.provideFlavourProvider(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
