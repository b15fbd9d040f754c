/*
 * Supplies SearchAnalytics for Dagger by passing a resolved SearchAnalyticsProvider to
 * RailTicketsModule.provideSearchAnalytics. The chain get(), provide, provideNonNull resolves the
 * input, calls the module and throws NullPointerException with the fixed message if the result is
 * null.
 */
package app.tickets.di;

import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProviderFactory implements Factory<SearchAnalytics> {
  private final RailTicketsModule module;

  private final Provider<SearchAnalyticsProvider> sourceProvider;

  public StorageProviderFactory(
      RailTicketsModule module, Provider<SearchAnalyticsProvider> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchAnalytics get() {
    return provide(module, sourceProvider);
  }

  public static StorageProviderFactory create(
      RailTicketsModule module, Provider<SearchAnalyticsProvider> sourceProvider
      ) {
    return new StorageProviderFactory(module, sourceProvider);
  }

  public static SearchAnalytics provide(
      RailTicketsModule instance, Provider<SearchAnalyticsProvider> sourceProvider
      ) {
    // The SearchAnalyticsProvider is fetched again for every call here, and the static form lets a
    // caller pass its own Provider without building a factory.
    return provideNonNull(instance, sourceProvider.get());
  }

  public static SearchAnalytics provideNonNull(
      RailTicketsModule instance, SearchAnalyticsProvider source
      ) {
    return Preconditions.checkNotNull(instance.provideSearchAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
