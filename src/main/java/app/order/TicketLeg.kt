/*
 * Describes one leg of a ticket's trip, placed by direction and legIndex. Its names, times,
 * operator, mode and reservations may all be null.
 */
package app.order

import kotlinx.datetime.Instant

data class TicketLeg(
    val ticketId: String,
    val tripId: Long,
    val ticketPortion: TicketPortion,
    val isOutward: Boolean,
    val legIndex: Long,
    val originName: String?,
    val destinationName: String?,
    val aimedDepartureTime: Instant?,
    val aimedArrivalTime: Instant?,
    val operator: String?,
    val mode: String?,
    val reservations: List<Reservation>?,
)
