/*
 * Dagger Factory that builds a new SearchAnalyticsTracker on every get call, handing it whatever
 * AnalyticsTracker the provider returns at that moment.
 */
package app.analytics.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class SearchAnalyticsTrackerFactory implements Factory<SearchAnalyticsTracker> {
  private final Provider<AnalyticsTracker> trackerProvider;

  public SearchAnalyticsTrackerFactory(Provider<AnalyticsTracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static SearchAnalyticsTrackerFactory create(
      Provider<AnalyticsTracker> trackerProvider) {
    return new SearchAnalyticsTrackerFactory(trackerProvider);
  }

  public static SearchAnalyticsTracker provideInstance(
      Provider<AnalyticsTracker> trackerProvider) {
    // The provider is read here rather than in the constructor, so creating the factory resolves
    // nothing until an instance is requested.
    return new SearchAnalyticsTracker(trackerProvider.get());
  }

  @Override
  public SearchAnalyticsTracker get() {
    return provideInstance(trackerProvider);
  }
}
