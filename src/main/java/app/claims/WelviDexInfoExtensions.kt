package app.claims

import app.order.KmmTicket
import common.util.containsText

/**
 * Keeps only tickets whose identifier appears within some target ticket's identifier; an empty
 * target list removes every ticket.
 */
fun WelviDexInfo.restrictToTargetTickets(bookingTripTargetTickets: List<KmmTicket>): WelviDexInfo {
    // Tickets are only narrowed down when every target ticket has an identifier to match against.
    if (bookingTripTargetTickets.any { ticket -> ticket.identifier == null }) return this
    return copy(
        tickets = tickets.filter { delayReqTicket ->
            bookingTripTargetTickets.any { targetTicket -> targetTicket.identifier.containsText(delayReqTicket.welviDexTicketIdentifier.identifierIdValue) }
        }
    )
}
