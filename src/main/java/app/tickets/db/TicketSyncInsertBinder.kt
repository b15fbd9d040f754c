package app.tickets.db

import app.booking.LegEntity
import f00.e_2

/**
 * Binds one leg's twelve fields in statement placeholder order.
 */
internal class TicketSyncInsertBinder(
    private val leg: LegEntity,
) : (e_2) -> Unit {
    fun bind(statement: e_2) {
        statement.bindString(1, leg.ticketId)
        statement.b(2, leg.tripId)
        statement.bindString(3, leg.ticketPortion)
        // Direction is stored as 1 for outward and 0 otherwise, matching the 1/0 convention the
        // row mappers read back.
        statement.b(4, if (leg.isOutward) 1L else 0L)
        statement.bindString(5, leg.originName)
        statement.bindString(6, leg.destinationName)
        statement.bindString(7, leg.aimedDepartureTime)
        statement.bindString(8, leg.aimedArrivalTime)
        statement.bindString(9, leg.operator)
        statement.bindString(10, leg.mode)
        statement.bindString(11, leg.reservations)
        statement.b(12, leg.legIndex)
    }

    override fun invoke(statement: e_2) = bind(statement)
}
