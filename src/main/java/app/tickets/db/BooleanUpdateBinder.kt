package app.tickets.db

import f00.e_2

/**
 * Binds a nullable flag followed by three keys in placeholder order.
 */
internal class BooleanUpdateBinder(
    private val enabled: Boolean?,
    private val ticketId: String,
    private val rowId: Long,
    private val bookingReference: String,
) : (e_2) -> Unit {
    fun bind(statement: e_2) {
        // A null flag binds null; otherwise true becomes 1 and false becomes 0.
        statement.b(1, enabled?.let { if (it) 1L else 0L })
        statement.bindString(2, ticketId)
        statement.b(3, rowId)
        statement.bindString(4, bookingReference)
    }

    override fun invoke(statement: e_2) = bind(statement)
}
