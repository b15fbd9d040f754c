/*
 * Dagger factory that builds a DepartureShortcut from an AnalyticsTracker provider. Its get()
 * delegates to the static provideInstance, which resolves the provider once per call.
 */
package departures.shortcuts;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DepartureShortcutFactory implements Factory<DepartureShortcut> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public DepartureShortcutFactory(Provider<AnalyticsTracker> analyticsProvider) {

    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DepartureShortcut get() {
    return provideInstance(analyticsProvider);
  }

  public static DepartureShortcutFactory create(
      Provider<AnalyticsTracker> analyticsProvider) {

    // Only stores the provider; nothing is resolved here.
    return new DepartureShortcutFactory(analyticsProvider);
  }

  public static DepartureShortcut provideInstance(
      Provider<AnalyticsTracker> analyticsProvider) {

    // Each call gives a new shortcut, and nothing is cached.
    return new DepartureShortcut(analyticsProvider.get());
  }
}
