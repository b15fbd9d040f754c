/*
 * Supplies a DeviceInfoComponent. On each get it draws a TicketDetailsCarouselTracker from
 * trackerProvider and passes it to JalsaTorModule.provideAnalytics. A null return from the module
 * fails with a NullPointerException instead of reaching the caller.
 */
package app.jalsator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.ticketdetails3.DeviceInfoComponent;
import app.ticketdetails3.TicketDetailsCarouselTracker;

public final class JalsaTorPresenterFactory implements Factory<DeviceInfoComponent> {
  private final JalsaTorModule module;

  private final Provider<TicketDetailsCarouselTracker> trackerProvider;

  public JalsaTorPresenterFactory(
      JalsaTorModule module,
      Provider<TicketDetailsCarouselTracker> trackerProvider
  ) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static JalsaTorPresenterFactory create(
      JalsaTorModule module,
      Provider<TicketDetailsCarouselTracker> trackerProvider
  ) {
    return new JalsaTorPresenterFactory(module, trackerProvider);
  }

  public static DeviceInfoComponent provideInstance(
      JalsaTorModule module,
      Provider<TicketDetailsCarouselTracker> trackerProvider
  ) {
    // The tracker is fetched on every call before the module is asked, so a failing provider
    // aborts the request without touching the module.
    return proxyProvidePresenter(module, trackerProvider.get());
  }

  public static DeviceInfoComponent proxyProvidePresenter(
      JalsaTorModule instance,
      TicketDetailsCarouselTracker carouselTracker
  ) {
    // Dagger's checkNotNull throws with the given message when provideAnalytics returns null, and
    // otherwise returns the value as is.
    return Preconditions.checkNotNull(
        instance.provideAnalytics(carouselTracker),
        "Cannot return null from a non-@Nullable @Provides method"
    );
  }

  @Override
  public DeviceInfoComponent get() {
    return provideInstance(module, trackerProvider);
  }
}
