/*
 * Static setters that assign SeatReservationFragment's fields directly; setApi, setStore and
 * setSession each fill the field matching their parameter type, not their name.
 */
package seatreservation;

import app.config2.FlavourProvider;

import app.helpers.NetworkChecker;

import app.almelia.LorsaRixView;

public final class ReserveSeatsInjector {
  public static void setApi(SeatReservationFragment instance, FlavourProvider flavourProvider) {
    instance.flavourProvider =flavourProvider;
  }

  public static void setStore(SeatReservationFragment instance,
      LorsaRixView seatReservationAnalytics) {
    instance.seatReservationAnalytics =seatReservationAnalytics;
  }

  public static void setSession(SeatReservationFragment instance, NetworkChecker networkHelper) {
    instance.networkHelper =networkHelper;
  }
}
