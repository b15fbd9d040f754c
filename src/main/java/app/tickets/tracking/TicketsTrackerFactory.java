/*
 * Dagger factory for TicketsTrackerImpl. get and newInstance resolve the ApptentiveClient provider
 * on each call, while create only stores it. No Context is injected here, because the tracker
 * takes one with each event.
 */
package app.tickets.tracking;

import app.feedback.ApptentiveClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketsTrackerFactory implements Factory<TicketsTrackerImpl> {
  private final Provider<ApptentiveClient> analyticsProvider;

  public TicketsTrackerFactory(Provider<ApptentiveClient> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public TicketsTrackerImpl get() {
    return newInstance(analyticsProvider);
  }

  public static TicketsTrackerFactory create(Provider<ApptentiveClient> analyticsProvider) {
    return new TicketsTrackerFactory(analyticsProvider);
  }

  public static TicketsTrackerImpl newInstance(
      Provider<ApptentiveClient> analyticsProvider) {
    return new TicketsTrackerImpl(analyticsProvider.get());
  }
}
