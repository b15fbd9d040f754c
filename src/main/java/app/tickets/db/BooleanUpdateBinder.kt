/*
 * Binds a nullable flag and three keys, in that order, to positions 1 to 4 of a prepared
 * statement.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class BooleanUpdateBinder(
    private val enabled: Boolean?,
    private val ticketId: String,
    private val rowId: Long,
    private val bookingReference: String,
) : (SqlPreparedStatement) -> Unit {
    fun bind(statement: SqlPreparedStatement) {
        // true binds 1, false binds 0, and null binds SQL NULL.
        statement.bindLong(1, enabled?.let { if (it) 1L else 0L })
        statement.bindString(2, ticketId)
        statement.bindLong(3, rowId)
        statement.bindString(4, bookingReference)
    }

    override fun invoke(statement: SqlPreparedStatement) = bind(statement)
}
