/*
 * Binds one LegEntity to the 12 placeholders of a prepared statement, taking its fields in a fixed
 * order that must match the statement.
 */
package app.tickets.db

import app.booking.LegEntity
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class TicketSyncInsertBinder(
    private val leg: LegEntity,
) : (SqlPreparedStatement) -> Unit {
    fun bind(statement: SqlPreparedStatement) {
        statement.bindString(1, leg.ticketId)
        statement.bindLong(2, leg.tripId)
        statement.bindString(3, leg.ticketPortion)
        // isOutward is non-null, so it always binds 1 or 0, never NULL.
        statement.bindLong(4, if (leg.isOutward) 1L else 0L)
        statement.bindString(5, leg.originName)
        statement.bindString(6, leg.destinationName)
        statement.bindString(7, leg.aimedDepartureTime)
        statement.bindString(8, leg.aimedArrivalTime)
        statement.bindString(9, leg.operator)
        statement.bindString(10, leg.mode)
        statement.bindString(11, leg.reservations)
        statement.bindLong(12, leg.legIndex)
    }

    /**
     * Lets the binder be passed wherever a binder lambda is expected.
     */
    override fun invoke(statement: SqlPreparedStatement) = bind(statement)
}
