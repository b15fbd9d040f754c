/*
 * Builds TabAnalytics for dependency injection, taking the feedback client and the context from
 * their providers at build time.
 */
package app.analytics;

import android.content.Context;

import dagger.internal.Factory;

import app.feedback.ApptentiveClient;

import javax.inject.Provider;

public final class TabAnalyticsFactory implements Factory<TabAnalytics> {
  private final Provider<ApptentiveClient> trackerProvider;

  private final Provider<Context> contextProvider;

  public TabAnalyticsFactory(
      Provider<ApptentiveClient> trackerProvider, Provider<Context> contextProvider) {
    this.trackerProvider = trackerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TabAnalytics get() {
    // Each get asks both providers again and returns a new TabAnalytics, so this factory caches no
    // instance.
    return new TabAnalytics(trackerProvider.get(), contextProvider.get());
  }

  public static TabAnalyticsFactory create(
      Provider<ApptentiveClient> trackerProvider, Provider<Context> contextProvider) {
    return new TabAnalyticsFactory(trackerProvider, contextProvider);
  }

  /**
   * Does the same construction as get but as a static method, for callers that hold the providers
   * but no factory instance.
   */
  public static TabAnalytics provideInstance(
      Provider<ApptentiveClient> trackerProvider, Provider<Context> contextProvider) {
    return new TabAnalytics(trackerProvider.get(), contextProvider.get());
  }
}
