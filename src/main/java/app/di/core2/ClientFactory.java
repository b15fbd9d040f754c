/*
 * Produces a SearchAnalytics from a SearchAnalyticsProvider: get() resolves the provider object,
 * hands it to the journey module's provideSearchAnalytics and null-checks what comes back. Both
 * steps run on every get(), since the factory keeps no result.
 */
package app.di.core2;

import static dagger.internal.Preconditions.checkNotNull;

import searchanalytics.SearchAnalytics;
import searchanalytics.SearchAnalyticsProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link SearchAnalytics} by invoking the {@link JalnoNiaJourneyModule#provideSearchAnalytics(SearchAnalyticsProvider)} method.
 */
public final class ClientFactory implements Factory<SearchAnalytics> {
  private final JalnoNiaJourneyModule module;

  /**
   * Injected source of the SearchAnalyticsProvider; this is a javax Provider wrapping that type,
   * not the type itself.
   */
  private final Provider<SearchAnalyticsProvider> parameterProvider;

  public ClientFactory(JalnoNiaJourneyModule module,
      Provider<SearchAnalyticsProvider> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public SearchAnalytics get() {
    return provideInstance(module, parameterProvider);
  }

  public static SearchAnalytics provideInstance(JalnoNiaJourneyModule module,
      Provider<SearchAnalyticsProvider> parameterProvider) {
    // The dependency is resolved before the module runs, so errors from building it surface here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static SearchAnalytics provideNonNull(JalnoNiaJourneyModule module,
      SearchAnalyticsProvider searchAnalyticsProvider) {
    // Throws NullPointerException with this message when the module returns null.
    return checkNotNull(module.provideSearchAnalytics(searchAnalyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ClientFactory create(JalnoNiaJourneyModule module,
      Provider<SearchAnalyticsProvider> parameterProvider) {
    return new ClientFactory(module, parameterProvider);
  }
}
