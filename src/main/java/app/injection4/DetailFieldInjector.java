/*
 * Each method writes one dependency straight into a JourneyDetailFactory field, with no checks;
 * the fields must be visible from this package.
 */
package app.injection4;

import app.dashboard3.JourneyPlannerView;

public final class DetailFieldInjector {
  public static void injectJourneyPlannerView(JourneyDetailFactory instance, JourneyPlannerView journeyPlannerView) {
    instance.journeyPlannerView = journeyPlannerView;
  }

  public static void injectBookingService(JourneyDetailFactory instance, BookingService bookingService) {
    instance.bookingService = bookingService;
  }
}
