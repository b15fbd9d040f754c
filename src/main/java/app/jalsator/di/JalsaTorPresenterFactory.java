package app.jalsator.di;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import app.ticketdetails3.DeviceInfoComponent;
import app.ticketdetails3.TicketDetailsCarouselTracker;

/**
 * Supplies DeviceInfoComponent from the module's analytics binding, with a tracker fetched on each
 * call.
 */
public final class JalsaTorPresenterFactory implements d_2<DeviceInfoComponent> {
  private final JalsaTorModule module;

  private final a_2<TicketDetailsCarouselTracker> trackerProvider;

  public JalsaTorPresenterFactory(
      JalsaTorModule module,
      a_2<TicketDetailsCarouselTracker> trackerProvider
  ) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static JalsaTorPresenterFactory create(
      JalsaTorModule module,
      a_2<TicketDetailsCarouselTracker> trackerProvider
  ) {
    return new JalsaTorPresenterFactory(module, trackerProvider);
  }

  public static DeviceInfoComponent provideInstance(
      JalsaTorModule module,
      a_2<TicketDetailsCarouselTracker> trackerProvider
  ) {
    // The tracker is read from its provider once per call and passed straight on.
    return proxyProvidePresenter(module, trackerProvider.get());
  }

  public static DeviceInfoComponent proxyProvidePresenter(
      JalsaTorModule instance,
      TicketDetailsCarouselTracker carouselTracker
  ) {
    // A null from provideAnalytics is rejected with the message below.
    return g_2.c(
        instance.provideAnalytics(carouselTracker),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public DeviceInfoComponent get() {
    return provideInstance(module, trackerProvider);
  }
}
