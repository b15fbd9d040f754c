/*
 * Action that calls the listener's onDeliveryClicked when invoked.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal class DeliveryAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onDeliveryClicked()
}
