/*
 * Exposes an AnalyticsJourneyExitTracker as a JourneyExitTracker: get() obtains the tracker from
 * its provider, passes it through the module, which returns it as the interface, and null-checks
 * the result. Code that depends on this factory sees only the interface.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.analytics4.AnalyticsJourneyExitTracker;
import app.analytics4.JourneyExitTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link JourneyExitTracker} by invoking the {@link ActivityModule#provideLoader(AnalyticsJourneyExitTracker)} method.
 */
public final class LoaderFactory implements Factory<JourneyExitTracker> {
  private final ActivityModule module;

  /**
   * Source of the concrete tracker; it is queried on every get().
   */
  private final Provider<AnalyticsJourneyExitTracker> parameterProvider;

  public LoaderFactory(ActivityModule module,
      Provider<AnalyticsJourneyExitTracker> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public JourneyExitTracker get() {
    return provideInstance(module, parameterProvider);
  }

  public static JourneyExitTracker provideInstance(ActivityModule module,
      Provider<AnalyticsJourneyExitTracker> parameterProvider) {
    // Resolving the tracker before the module call means a failure to build it is thrown from
    // here.
    return provideNonNull(module, parameterProvider.get());
  }

  public static JourneyExitTracker provideNonNull(ActivityModule module, AnalyticsJourneyExitTracker tracker) {
    // Throws NullPointerException with this message if the module returns null.
    return checkNotNull(module.provideLoader(tracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoaderFactory create(ActivityModule module,
      Provider<AnalyticsJourneyExitTracker> parameterProvider) {
    return new LoaderFactory(module, parameterProvider);
  }
}
