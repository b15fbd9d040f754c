package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

/**
 * No-argument action that forwards a CaltaRen tap to the listener.
 */
internal class CaltaRenAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onCaltaRenClicked()
}
