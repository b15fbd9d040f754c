/*
 * Action that forwards an invocation to the listener's onSeatReservationClicked callback.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal class SeatReservationAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onSeatReservationClicked()
}
