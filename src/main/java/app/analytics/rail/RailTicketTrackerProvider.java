/*
 * Dagger factory for RailTicketTrackerImpl. Each get() creates a new instance and asks the held
 * provider for the AnalyticsTracker at that moment.
 */
package app.analytics.rail;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;

public final class RailTicketTrackerProvider implements Factory<RailTicketTrackerImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public RailTicketTrackerProvider(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static RailTicketTrackerProvider create(Provider<AnalyticsTracker> trackerProvider) {
    return new RailTicketTrackerProvider(trackerProvider);
  }

  /**
   * Static form of get() that needs no factory instance; it calls trackerProvider.get() once for
   * each tracker it builds.
   */
  public static RailTicketTrackerImpl provideInstance(Provider<AnalyticsTracker> trackerProvider) {
    return new RailTicketTrackerImpl(trackerProvider.get());
  }

  @Override
  public RailTicketTrackerImpl get() {
    return provideInstance(trackerProvider);
  }
}
