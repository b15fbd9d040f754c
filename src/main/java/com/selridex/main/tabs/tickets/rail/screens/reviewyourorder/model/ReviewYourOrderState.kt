/*
 * Holds the inputs for reviewing a rail order: outbound and inbound tickets and fares, reservation
 * data, the journey type and flow flags.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model

import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketService

data class ReviewYourOrderState(
    internal val outboundTicket: TicketService?,
    internal val inboundTicket: TicketService?,
    internal val ticketAndReservationData: TicketAndReservationData?,
    internal val isRalriLinFlow: Boolean,
    internal val isUpgradeFlow: Boolean,
    internal val journeyType: String?,
    internal val outboundFare: Fare?,
    internal val inboundFare: Fare?,
    internal var isChangeOutwardJourneySelected: Boolean = false,
    internal var isChangeReturnJourneySelected: Boolean = false,
    internal var isReturnOfReturnOfTwoSingles: Boolean = false,
)
