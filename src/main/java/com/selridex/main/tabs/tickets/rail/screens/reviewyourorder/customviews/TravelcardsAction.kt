/*
 * Callback that takes a cost, an adult travelcard count and a description and fills two
 * caller-held Ref holders. The formatted travelcards string resource goes into description. A
 * TravelcardsClickAction goes into action, or null when there is no listener. The caller reads
 * both holders after invoking it.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews

import com.southwesttrains.journeyplanner.R
import kotlin.jvm.internal.Ref

internal class TravelcardsAction(private val description: Ref.ObjectRef<String>,
                                 private val view: BasketTicketView,
                                 private val action:  Ref.ObjectRef<(() -> Unit)?>,
                                 private val listener: BasketTicketView.ExtraActionListener?) : (String, Int, String) -> Unit {

    override fun invoke(formattedCost: String, totalAdultTravelcards: Int, travelcardDescription: String) {
        view.resources.getString(R.string.ticket_basket_extra_description_travelcards, formattedCost, totalAdultTravelcards.toString(), travelcardDescription).also { description.element = it }
        listener?.let { TravelcardsClickAction(it) }.also { action.element = it }
    }
}
