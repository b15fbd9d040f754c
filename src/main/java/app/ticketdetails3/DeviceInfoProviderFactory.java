/*
 * Dagger factory that builds a new TicketDetailsCarouselTracker around an AnalyticsTracker on each
 * get call. No module is involved, and there is no null check because a constructor result is
 * never null.
 */
package app.ticketdetails3;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class DeviceInfoProviderFactory implements Factory<TicketDetailsCarouselTracker> {
  private final Provider<AnalyticsTracker> provider;

  public DeviceInfoProviderFactory(Provider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static DeviceInfoProviderFactory create(Provider<AnalyticsTracker> provider) {
    return new DeviceInfoProviderFactory(provider);
  }

  public static TicketDetailsCarouselTracker provideInstance(
      Provider<AnalyticsTracker> provider) {
    return new TicketDetailsCarouselTracker(provider.get());
  }

  @Override
  public TicketDetailsCarouselTracker get() {
    return provideInstance(provider);
  }
}
