/*
 * Adapts the ticket detail listener to BasketTicketView's SelvoDorListener. It forwards a selected
 * fare or service only when it is non-null and drops null selections without any callback.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData

class SelvoDorDelegate internal constructor(private val listener: BasketTicketView.SelvoDorListener) : TicketDetailView.TicketDetailListener {

    override fun onFareSelected(selectedFare: FareData?) {
        selectedFare?.let { listener.onFareSelected(it) }
    }

    override fun onServiceSelected(updatedService: TicketService?) {
        updatedService?.let { listener.onServiceSelected(it) }
    }
}
