/*
 * Turns booked tickets into a flat, ordered list of per-journey entries. Each ticket yields an
 * outbound entry and a return entry when their dates pass the time-window check, plus one entry
 * with no times if its journey type is a season. Duplicates are then removed, and the result is
 * ordered by type, season sub-type, departure and arrival.
 */
package app.ticket.ordering

import app.config.TimeWindowChecker
import app.order.KmmFttTicket
import app.order.KmmTicket
import app.order.KmmTicketType
import app.state.SessionState
import kotlinx.datetime.Instant

class TicketSorter(
    private val fttConfig: SessionState,
    private val dateUtils: TimeWindowChecker,
) {
    /**
     * Delegates to the checker and passes the session state's retries and count as extra
     * arguments; the window they bound is decided there.
     */
    private fun isWithinWindow(endDate: Instant?, startDate: Instant?): Boolean =
        dateUtils.isWithinWindow(endDate, startDate, fttConfig.retries, fttConfig.count)

    private fun buildTickets(ticket: KmmTicket): List<KmmFttTicket> {
        val result = mutableListOf<KmmFttTicket>()

        val ticketTypeJourneyType = ticket.ticketTypeJourneyType
        // A ticket with no journey type produces no entries at all, even when its dates fall in
        // the window.
        if (ticketTypeJourneyType != null) {

            // Outbound journey
            if (isWithinWindow(ticket.endDate, ticket.startDate)) {
                val outbound = toTicket(
                    ticket = ticket,
                    destination = ticket.destinationName,
                    arrivalTime = ticket.endDate,
                    departureTime = ticket.startDate
                )
                result.add(outbound)
            }

            // Return journey
            if (isWithinWindow(ticket.returnEnd, ticket.returnStart)) {
                val returnJourney = toTicket(
                    ticket = ticket,
                    destination = ticket.originName,
                    arrivalTime = ticket.returnEnd,
                    departureTime = ticket.returnStart
                )
                result.add(returnJourney)
            }

            // Season
            if (ticketTypeJourneyType.isSeason) {
                result.add(toTicket(ticket, ticket.destinationName, null, null))
            }
        }
        return result.toList()
    }

    private fun toTicket(
        ticket: KmmTicket,
        destination: String?,
        arrivalTime: Instant?,
        departureTime: Instant?
    ) = KmmFttTicket(
        tripId = ticket.tripId,
        bookingReference = ticket.bookingReference,
        uniqueTicketId = ticket.ticketKey,
        deliveryType = ticket.deliveryType,
        ticketTypeJourneyType = ticket.ticketTypeJourneyType ?: KmmTicketType.UNRECOGNISED,
        arriving = destination ?: "",
        arrivalTime = arrivalTime,
        departureTime = departureTime,
        seasonNormalSubType = ticket.seasonNormalSubType,
        hasFetchedDetails = ticket.hasFetchedDetails
    )

    /**
     * toSet drops entries that are equal under equals and keeps the first of them. compareBy ranks
     * null keys before non-null ones, so null sub-types and the season entry's null times sort
     * ahead of the others in their group.
     */
    fun sortTickets(kmmTickets: List<KmmTicket>) =
        kmmTickets.flatMap {
            buildTickets(it)
        }.toSet().sortedWith(
            compareBy(
                { it.ticketTypeJourneyType.order },
                { it.seasonNormalSubType?.order },
                { it.departureTime },
                { it.arrivalTime }
            )
        )

}
