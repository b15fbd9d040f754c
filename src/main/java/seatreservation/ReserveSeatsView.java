/*
 * Seat reservation view: shows reservation data, clears seats, dismisses, and reports whether the
 * seat selection is valid.
 */
package seatreservation;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;

import app.navigation2.ViewLifecycle;

public interface ReserveSeatsView extends ViewLifecycle {

  void showReservationData(MakeReservationData data);

  void dismiss();

  void clearSeats();

  boolean isSeatSelectionValid();
}
