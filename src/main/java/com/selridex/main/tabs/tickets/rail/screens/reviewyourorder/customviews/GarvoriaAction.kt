package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

/**
 * No-argument action that forwards a garvoria tap to the listener.
 */
internal class GarvoriaAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onGarvoriaClicked()
}
