/*
 * Dagger factory that makes a new LoadTicketReporter on each get(), handing it the
 * AnalyticsTracker taken from the provider at that moment.
 */
package app.ticket.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class PageCallbackImpl_Factory implements Factory<LoadTicketReporter> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public PageCallbackImpl_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static PageCallbackImpl_Factory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new PageCallbackImpl_Factory(analyticsProvider);
  }

  public static LoadTicketReporter newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    // The tracker is fetched per call, so the provider's scoping decides whether reporters share
    // one tracker.
    return new LoadTicketReporter(analyticsProvider.get());
  }

  @Override
  public LoadTicketReporter get() {
    return newInstance(analyticsProvider);
  }
}
