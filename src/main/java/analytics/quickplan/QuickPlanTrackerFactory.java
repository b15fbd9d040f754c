/*
 * Dagger factory that builds QuickPlanTrackerImpl instances. It reads the AnalyticsTracker from
 * its provider each time it builds one, so every get() yields a new implementation bound to
 * whatever tracker the provider returns at that moment.
 */
package analytics.quickplan;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class QuickPlanTrackerFactory implements Factory<QuickPlanTrackerImpl> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public QuickPlanTrackerFactory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public QuickPlanTrackerImpl get() {
    return newQuickPlanTracker(trackerProvider);
  }

  public static QuickPlanTrackerFactory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new QuickPlanTrackerFactory(trackerProvider);
  }

  public static QuickPlanTrackerImpl newQuickPlanTracker(
      Provider<AnalyticsTracker> provider) {
    // The provider is resolved here rather than in the constructor, which defers the tracker
    // lookup until an instance is requested.
    return new QuickPlanTrackerImpl(provider.get());
  }
}
