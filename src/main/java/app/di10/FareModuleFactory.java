/*
 * Dagger factory that asks the TravelcardAnalyticsImpl provider for an instance on each get(),
 * hands it to TravelcardModule.provideAnalytics and null-checks the result. The static methods run
 * the same path without building a factory.
 */
package app.di10;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.travelcard.analytics.TravelcardAnalytics;
import app.travelcard.analytics.TravelcardAnalyticsImpl;

/**
 * Supplies TravelcardAnalytics from TravelcardModule, given the implementation from the provider.
 */
public final class FareModuleFactory implements Factory<TravelcardAnalytics> {
  private final TravelcardModule module;
  private final Provider<TravelcardAnalyticsImpl> provider;

  public FareModuleFactory(TravelcardModule module, Provider<TravelcardAnalyticsImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static FareModuleFactory create(TravelcardModule module,
      Provider<TravelcardAnalyticsImpl> provider) {
    return new FareModuleFactory(module, provider);
  }

  /**
   * Calls provider.get() once per invocation, so whether the implementation instance is shared is
   * up to the provider.
   */
  public static TravelcardAnalytics provideFromProvider(TravelcardModule module,
      Provider<TravelcardAnalyticsImpl> provider) {
    return provideNonNull(module, provider.get());
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException with the quoted message if
   * provideAnalytics returns null.
   */
  public static TravelcardAnalytics provideNonNull(TravelcardModule instance, TravelcardAnalyticsImpl analytics) {
    return Preconditions.checkNotNull(instance.provideAnalytics(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public TravelcardAnalytics get() {
    return provideFromProvider(module, provider);
  }
}
