package app.di10;

import dagger.Factory;
import dagger.Preconditions;

import inject.Provider;

import fare.FareRepository;
import fare.FareRepositoryImpl;

/**
 * Supplies FareRepository from TravelcardModule, given the implementation from the provider.
 */
public final class FareModuleFactory implements Factory<FareRepository> {
  private final TravelcardModule module;
  private final Provider<FareRepositoryImpl> provider;

  public FareModuleFactory(TravelcardModule module, Provider<FareRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FareModuleFactory create(TravelcardModule module,
      Provider<FareRepositoryImpl> provider) {
    return new FareModuleFactory(module, provider);
  }

  public static FareRepository provideFromProvider(TravelcardModule module,
      Provider<FareRepositoryImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * The module must not return null; a null result throws here and is never injected.
   */
  public static FareRepository provideNonNull(TravelcardModule instance, FareRepositoryImpl analytics) {
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public FareRepository get() {
    return provideFromProvider(module, provider);
  }
}
