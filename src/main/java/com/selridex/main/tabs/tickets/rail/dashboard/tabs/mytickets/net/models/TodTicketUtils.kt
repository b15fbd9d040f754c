package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

object TodTicketUtils {
    /**
     * Returns whether any ticket in the [ticketList] starts where the outward journey of [ticket] departs
     */
    fun isOutwardAmended(ticketList: List<Ticket>?, ticket: TodTicket): Boolean =
        ticketList?.find {
            // When both first-leg values are null, any such ticket matches and the leg counts as
            // amended.
            it.legs?.firstOrNull()?.originName == ticket.outwardLegs?.firstOrNull()?.departureLocation
        } != null

    /**
     * Returns whether any ticket in the [ticketList] starts where the return journey of [ticket] departs
     */
    fun isReturnAmended(ticketList: List<Ticket>?, ticket: TodTicket): Boolean =
        ticketList?.find {
            it.legs?.firstOrNull()?.originName == ticket.returnLegs?.firstOrNull()?.departureLocation
        } != null

    /**
     * Returns if the whole rail ticket is amended or not
     */
    fun isWholeTicketAmended(allTickets: List<Ticket>, ticket: TodTicket): Boolean {
        // Only tickets whose excess reference is this booking reference are considered related.
        val todRelatedTicketList =
            allTickets.filter { it.excessReference == ticket.bookingReference }

        return ticket.let { todTicket ->
            if (todTicket.outwardInformation != null && todTicket.returnInformation != null) {
                isOutwardAmended(todRelatedTicketList, todTicket) &&
                        isReturnAmended(todRelatedTicketList, todTicket)
            } else {
                // A single-direction ticket is amended when any related ticket exists.
                todRelatedTicketList.isNotEmpty()
            }
        }
    }
}
