package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/**
 * Marks tickets in list as amended in place and returns the same list; a null or empty excessList
 * leaves every flag unchanged.
 */
private fun <T : BaseTicket> updateAmendedTickets(list: List<T>, excessList: List<Ticket>?): List<T> {
    if (excessList != null) {
        for (excessTicket in excessList) {
            val foundTicket = list.find {
                // TodTicket entries match an excess by booking reference, all others by id; only
                // the first match per excess is flagged.
                if (it is TodTicket) {
                    it.bookingReference == excessTicket.excessReference
                } else {
                    it.id == excessTicket.excessReference
                }
            }
            foundTicket?.let {
                it.isAmended = true
            }
        }
    }
    return list
}
