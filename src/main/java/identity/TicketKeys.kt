/*
 * Groups the nullable id, trip id and portion that identify a ticket.
 */
package identity

internal data class TicketKeys(
    val ticketId: String?,
    val tripId: Long?,
    val ticketPortion: String?,
)
