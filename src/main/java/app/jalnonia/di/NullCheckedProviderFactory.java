/*
 * Builds a ScreenTracker for Dagger by resolving a BrarozaAnalytics from the held provider and
 * passing it to the module's provideBrarozaAnalytics. get() hands off to the static provide, which
 * resolves the input and calls provideNonNull, where a null result becomes a NullPointerException
 * with the fixed message.
 */
package app.jalnonia.di;

import braroza.ScreenTracker;
import braroza.BrarozaAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NullCheckedProviderFactory implements Factory<ScreenTracker> {
  private final JalnoNiaJourneyModule module;

  /**
   * Queried on every get() call and never at construction, so the factory itself keeps no
   * analytics or tracker between calls.
   */
  private final Provider<BrarozaAnalytics> sourceProvider;

  public NullCheckedProviderFactory(
      JalnoNiaJourneyModule module, Provider<BrarozaAnalytics> sourceProvider
      ) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ScreenTracker get() {
    return provide(module, sourceProvider);
  }

  public static NullCheckedProviderFactory create(
      JalnoNiaJourneyModule module, Provider<BrarozaAnalytics> sourceProvider
      ) {
    return new NullCheckedProviderFactory(module, sourceProvider);
  }

  public static ScreenTracker provide(
      JalnoNiaJourneyModule instance, Provider<BrarozaAnalytics> sourceProvider
      ) {
    return provideNonNull(instance, sourceProvider.get());
  }

  public static ScreenTracker provideNonNull(
      JalnoNiaJourneyModule instance, BrarozaAnalytics source
      ) {
    return Preconditions.checkNotNull(instance.provideBrarozaAnalytics(source), "Cannot return null from a non-@Nullable @Provides method");
  }
}
