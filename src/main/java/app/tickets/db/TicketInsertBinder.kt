package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Holds the 24 values of one ticket insert; each is bound to the placeholder with the matching
 * position.
 */
internal class TicketInsertBinder(
    private val ticketId: String,
    private val deliveryType: String,
    private val bookingReference: String,
    private val originName: String,
    private val originPrintName: String,
    private val originCrs: String,
    private val destinationName: String,
    private val destinationPrintName: String,
    private val destinationCrs: String,
    private val ticketTypeName: String,
    private val ticketTypePrintName: String,
    private val adultsCount: Long?,
    private val childrenCount: Long?,
    private val ticketPortion: String,
    private val barcodeValue: String,
    private val bookingPrice: String,
    private val isReturnTicket: Boolean?,
    private val destinationNameDetail: String,
    private val destinationNlc: String,
    private val excessReference: String,
    private val isFirstClass: Boolean?,
    private val legIndex: String,
    private val sortOrder: Long,
    private val routeSummary: String,
) : (SqlPreparedStatement) -> Unit {
    fun bind(statement: SqlPreparedStatement) {
        statement.bindString(1, ticketId)
        statement.bindString(2, deliveryType)
        statement.bindString(3, bookingReference)
        statement.bindString(4, originName)
        statement.bindString(5, originPrintName)
        statement.bindString(6, originCrs)
        statement.bindString(7, destinationName)
        statement.bindString(8, destinationPrintName)
        statement.bindString(9, destinationCrs)
        statement.bindString(10, ticketTypeName)
        statement.bindString(11, ticketTypePrintName)
        // Counts may be null, and a null value is bound as null and not as zero.
        statement.bindLong(12, adultsCount)
        statement.bindLong(13, childrenCount)
        statement.bindString(14, ticketPortion)
        statement.bindString(15, barcodeValue)
        statement.bindString(16, bookingPrice)
        // Booleans are stored as 1/0 so they can be read back as integers; a null flag is bound as
        // null so that it can stay unknown when read.
        statement.bindLong(17, isReturnTicket?.let { if (it) 1L else 0L })
        statement.bindString(18, destinationNameDetail)
        statement.bindString(19, destinationNlc)
        statement.bindString(20, excessReference)
        statement.bindLong(21, isFirstClass?.let { if (it) 1L else 0L })
        // legIndex is bound as a string here, although the leg binder binds its legIndex as a
        // Long.
        statement.bindString(22, legIndex)
        // Ticket order is bound as a non-null Long.
        statement.bindLong(23, sortOrder)
        statement.bindString(24, routeSummary)
    }

    override fun invoke(statement: SqlPreparedStatement) = bind(statement)
}
