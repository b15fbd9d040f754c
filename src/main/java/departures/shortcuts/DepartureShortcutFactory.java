package departures.shortcuts;

import analytics.AnalyticsTracker;

import d10.d_2;

import f20.a_2;

public final class DepartureShortcutFactory implements d_2<DepartureShortcut> {
  private final a_2<AnalyticsTracker> analyticsProvider;

  public DepartureShortcutFactory(a_2<AnalyticsTracker> analyticsProvider) {

    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DepartureShortcut get() {
    // Same path as the static provideInstance.
    return provideInstance(analyticsProvider);
  }

  public static DepartureShortcutFactory create(
      a_2<AnalyticsTracker> analyticsProvider) {

    // Stores the provider; nothing is resolved until get() is called.
    return new DepartureShortcutFactory(analyticsProvider);
  }

  public static DepartureShortcut provideInstance(
      a_2<AnalyticsTracker> analyticsProvider) {

    // Resolves the tracker on every call, so each get() yields a new shortcut.
    return new DepartureShortcut(analyticsProvider.get());
  }
}
