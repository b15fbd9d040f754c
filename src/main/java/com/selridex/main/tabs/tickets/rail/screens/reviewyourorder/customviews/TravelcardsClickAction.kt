/*
 * Action that forwards an invocation to the listener's onTravelcardsClicked callback.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal class TravelcardsClickAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onTravelcardsClicked()
}
