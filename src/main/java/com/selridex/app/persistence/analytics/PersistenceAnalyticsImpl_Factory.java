/*
 * Dagger factory that builds PersistenceAnalyticsImpl from an AnalyticsTracker provider. get
 * delegates to provideInstance, which asks the provider for a tracker and constructs a new
 * implementation on every call. newPersistenceAnalyticsImpl takes a tracker directly, and create
 * only wraps the provider.
 */
package com.selridex.app.persistence.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class PersistenceAnalyticsImpl_Factory implements Factory<PersistenceAnalyticsImpl> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public PersistenceAnalyticsImpl_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PersistenceAnalyticsImpl get() {
    return provideInstance(analyticsProvider);
  }

  public static PersistenceAnalyticsImpl_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new PersistenceAnalyticsImpl_Factory(analyticsProvider);
  }

  public static PersistenceAnalyticsImpl newPersistenceAnalyticsImpl(AnalyticsTracker analytics) {
    return new PersistenceAnalyticsImpl(analytics);
  }

  public static PersistenceAnalyticsImpl provideInstance(
      Provider<AnalyticsTracker> analyticsProvider) {
    // Nothing is cached here, so two get calls return two distinct objects.
    return new PersistenceAnalyticsImpl(analyticsProvider.get());
  }
}
