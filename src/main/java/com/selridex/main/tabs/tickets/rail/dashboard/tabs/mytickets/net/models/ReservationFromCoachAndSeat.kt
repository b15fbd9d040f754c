/*
 * Adapts the Reservation constructor into a two-argument function object that takes the coach,
 * then the seat.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.selvodor.Reservation

internal object ReservationFromCoachAndSeat : Function2<String, String, Reservation> {
    override fun invoke(coach: String, seat: String): Reservation = Reservation(coach, seat)
}
