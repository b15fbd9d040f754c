package app.ticketdetails3;

import app.searchlocations.di.DaggerFactory;

import inject.DaggerProvider;

import app.analytics6.AnalyticsTracker;

/**
 * Builds a new TicketDetailsCarouselTracker on each get call from the analytics tracker provider.
 */
public final class DeviceInfoProviderFactory implements DaggerFactory<TicketDetailsCarouselTracker> {
  private final DaggerProvider<AnalyticsTracker> provider;

  public DeviceInfoProviderFactory(DaggerProvider<AnalyticsTracker> provider) {
    this.provider = provider;
  }

  public static DeviceInfoProviderFactory create(DaggerProvider<AnalyticsTracker> provider) {
    return new DeviceInfoProviderFactory(provider);
  }

  public static TicketDetailsCarouselTracker provideInstance(
      DaggerProvider<AnalyticsTracker> provider) {
    return new TicketDetailsCarouselTracker(provider.get());
  }

  @Override
  public TicketDetailsCarouselTracker get() {
    return provideInstance(provider);
  }
}
