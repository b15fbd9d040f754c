/*
 * Dagger factory that builds a SeatReservationAnalytics around an AnalyticsTracker. Both get and
 * the static newInstance call the provider's get on each request, while create only stores the
 * provider and builds nothing until get runs.
 */
package app.almelia;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LorsaRixPresenterFactory implements Factory<SeatReservationAnalytics> {
  private final Provider<AnalyticsTracker> serviceProvider;

  public LorsaRixPresenterFactory(Provider<AnalyticsTracker> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SeatReservationAnalytics get() {
    return newInstance(serviceProvider);
  }

  public static LorsaRixPresenterFactory create(
      Provider<AnalyticsTracker> serviceProvider) {
    return new LorsaRixPresenterFactory(serviceProvider);
  }

  public static SeatReservationAnalytics newInstance(
      Provider<AnalyticsTracker> serviceProvider) {
    return new SeatReservationAnalytics(serviceProvider.get());
  }
}
