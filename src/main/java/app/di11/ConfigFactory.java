/*
 * get() runs provideInstance, which resolves the SearchAnalyticsProvider at call time and passes
 * it to proxyProvide. proxyProvide throws a NullPointerException when bindListener returns null,
 * so every path yields a non-null SearchAnalytics.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;

/**
 * Factory for SearchAnalytics, made by JourneySearchFragmentModule.bindListener from a
 * SearchAnalyticsProvider.
 */
public final class ConfigFactory implements Factory<SearchAnalytics> {
  private final JourneySearchFragmentModule module;

  /**
   * Read on each get() call, not in the constructor, so building the factory touches no
   * dependency.
   */
  private final Provider<SearchAnalyticsProvider> provider;

  public ConfigFactory(JourneySearchFragmentModule module, Provider<SearchAnalyticsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchAnalytics get() {
    return provideInstance(module, provider);
  }

  /**
   * Static twin of the constructor; it stores the module and the provider as given.
   */
  public static ConfigFactory create(JourneySearchFragmentModule module,
      Provider<SearchAnalyticsProvider> provider) {
    return new ConfigFactory(module, provider);
  }

  public static SearchAnalytics provideInstance(JourneySearchFragmentModule module,
      Provider<SearchAnalyticsProvider> provider) {
    return proxyProvide(module, provider.get());
  }

  public static SearchAnalytics proxyProvide(JourneySearchFragmentModule instance,
      SearchAnalyticsProvider searchAnalyticsProvider) {
    return Preconditions.checkNotNull(instance.bindListener(searchAnalyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
