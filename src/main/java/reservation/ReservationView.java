/*
 * Contract for starting a reservation for the ticket at a given index; cancel is inherited from
 * Cancelable.
 */
package reservation;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest;

import api.Cancelable;

public interface ReservationView extends Cancelable {
    void makeReservation(int ticketIndex, MakeReservationRequest makeReservationRequest);
}
