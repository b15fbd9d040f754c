/*
 * Dagger factory for BusStopTrackerImpl that pulls an ApptentiveClient and a Context from its
 * providers on each get, while create only stores the providers.
 */
package app.bus.tracking;

import android.content.Context;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusStopTrackerFactory implements Factory<BusStopTrackerImpl> {
  private final Provider<ApptentiveClient> analyticsProvider;

  private final Provider<Context> contextProvider;

  public BusStopTrackerFactory(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BusStopTrackerImpl get() {
    return newInstance(analyticsProvider, contextProvider);
  }

  public static BusStopTrackerFactory create(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    return new BusStopTrackerFactory(analyticsProvider, contextProvider);
  }

  public static BusStopTrackerImpl newInstance(
      Provider<ApptentiveClient> analyticsProvider,
      Provider<Context> contextProvider) {
    // Arguments go in the constructor's order, client first and Context second, and each
    // provider's get runs once per call, left to right.
    return new BusStopTrackerImpl(analyticsProvider.get(), contextProvider.get());
  }
}
