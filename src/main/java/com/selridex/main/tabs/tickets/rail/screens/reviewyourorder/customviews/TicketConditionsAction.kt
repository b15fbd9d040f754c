/*
 * Action that forwards an invocation to the listener's onTicketConditionsClicked callback.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal class TicketConditionsAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onTicketConditionsClicked()
}
