/*
 * Binds a ticket id, a timestamp, a delivery status and a booking reference to positions 1 to 4,
 * and that order must match the statement's placeholders.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class DeliveryStatusBinder(
    private val ticketId: String,
    private val updatedAt: Long,
    private val deliveryStatus: String,
    private val bookingReference: String,
) : (SqlPreparedStatement) -> Unit {
    fun bind(statement: SqlPreparedStatement) {
        statement.bindString(1, ticketId)
        statement.bindLong(2, updatedAt)
        statement.bindString(3, deliveryStatus)
        statement.bindString(4, bookingReference)
    }

    /**
     * Lets an instance be passed directly as a binder lambda.
     */
    override fun invoke(statement: SqlPreparedStatement) = bind(statement)
}
