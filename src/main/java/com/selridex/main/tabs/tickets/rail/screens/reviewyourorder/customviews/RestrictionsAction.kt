/*
 * Action that calls the listener's onRestrictionsClicked when invoked.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

internal class RestrictionsAction(private val listener: BasketTicketView.ExtraActionListener) : () -> Unit {

    override fun invoke() = listener.onRestrictionsClicked()
}
