package app.di11;

import factory.DaggerFactory;
import factory.NullChecks;
import provider.DaggerProvider;
import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;

/**
 * Factory for SearchAnalytics, made by ActivityModule2.bindListener from a
 * SearchAnalyticsProvider.
 */
public final class ConfigFactory implements DaggerFactory<SearchAnalytics> {
  private final ActivityModule2 module;

  private final DaggerProvider<SearchAnalyticsProvider> provider;

  public ConfigFactory(ActivityModule2 module, DaggerProvider<SearchAnalyticsProvider> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SearchAnalytics get() {
    return provideInstance(module, provider);
  }

  public static ConfigFactory create(ActivityModule2 module,
      DaggerProvider<SearchAnalyticsProvider> provider) {
    return new ConfigFactory(module, provider);
  }

  public static SearchAnalytics provideInstance(ActivityModule2 module,
      DaggerProvider<SearchAnalyticsProvider> provider) {
    return proxyProvide(module, provider.get());
  }

  /**
   * A null from bindListener fails here; the result is never null.
   */
  public static SearchAnalytics proxyProvide(ActivityModule2 instance,
      SearchAnalyticsProvider searchAnalyticsProvider) {
    return NullChecks.checkNotNull(instance.bindListener(searchAnalyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
