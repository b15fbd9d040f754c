package app.order

/**
 * A key for a ticket.
 *
 * @property ticketId The ID of the ticket.
 * @property timestamp The timestamp that leads the key.
 * @property ticketPortion The portion of the ticket that this key represents, if any.
 */
data class TicketKey(val ticketId: String, val timestamp: Long, val ticketPortion: TicketPortion) {
    /**
     * With timestamp 1700, ticket "T1" and RETURN this gives "1700_T1_RTN"; with NONE it gives
     * "1700_T1".
     */
    override fun toString() = buildString {
        append(timestamp)
        append("_")
        append(ticketId)
        // NONE adds no suffix, so its "_" value never appears in a key.
        if (ticketPortion != TicketPortion.NONE) {
            append("_")
            append(ticketPortion.value)
        }
    }
}
