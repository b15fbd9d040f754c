/*
 * Holds the new values for one TicketEntity row and writes them into a prepared statement's 36
 * positions when run as that statement's binder. invoke only forwards to bind, so an instance can
 * be passed wherever a (SqlPreparedStatement) -> Unit is expected. The first 33 values fill the
 * updated columns and the last three pick the row. Several table columns, such as delivery_type,
 * barcode_value and is_post_sale_active, have no value here.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds one TicketEntity update (updateTicket). Parameter positions 1 to 36 must match the order
 * of the placeholders in the update statement, not the column order of the CREATE TABLE.
 */
internal class TicketUpdateBinder(
  private val bookingReference: String,
  private val originName: String?,
  private val originPrintName: String?,
  private val originCrs: String?,
  private val originNlc: String?,
  private val destinationName: String?,
  private val destinationPrintName: String?,
  private val destinationCrs: String?,
  private val destinationNlc: String?,
  private val ticketTypeName: String?,
  private val ticketTypePrintName: String?,
  private val ticketTypeCode: String?,
  private val garvoriaName: String?,
  private val garvoriaPrintName: String?,
  private val bookingPrice: Long?,
  private val ticketPrice: Long?,
  private val readyToUseFrom: String?,
  private val readyToUseTo: String?,
  private val validFrom: String?,
  private val validTo: String?,
  private val purchasedDate: String?,
  private val ticketNumber: String?,
  private val routeSummary: String?,
  private val routePrintSummary: String?,
  private val purchaseStatus: String?,
  private val termsConditions: String?,
  private val isSeason: Boolean?,
  private val isAdvanced: Boolean?,
  private val isAmended: Boolean?,
  private val isExcess: Boolean?,
  private val excessReference: String?,
  private val excessInformation: String?,
  private val passenger: String?,
  private val id: String,
  private val tripId: Long,
  private val ticketPortion: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) = bind(statement)

  /**
   * Binds the values in the order of the placeholders of updateTicket: the SET columns, then id, trip_id and ticket_portion for the WHERE clause. Booleans are stored as 1/0; null stays NULL.
   */
  fun bind(statement: SqlPreparedStatement) {
    // Only bookingReference and the three key values are non-null. Every other position may
    // receive NULL.
    statement.bindString(1, bookingReference)
    statement.bindString(2, originName)
    statement.bindString(3, originPrintName)
    statement.bindString(4, originCrs)
    statement.bindString(5, originNlc)
    statement.bindString(6, destinationName)
    statement.bindString(7, destinationPrintName)
    statement.bindString(8, destinationCrs)
    statement.bindString(9, destinationNlc)
    statement.bindString(10, ticketTypeName)
    statement.bindString(11, ticketTypePrintName)
    statement.bindString(12, ticketTypeCode)
    statement.bindString(13, garvoriaName)
    statement.bindString(14, garvoriaPrintName)
    // Prices are nullable Longs and go into the INTEGER columns as whole numbers; a null price
    // leaves the column NULL.
    statement.bindLong(15, bookingPrice)
    statement.bindLong(16, ticketPrice)
    statement.bindString(17, readyToUseFrom)
    statement.bindString(18, readyToUseTo)
    statement.bindString(19, validFrom)
    statement.bindString(20, validTo)
    statement.bindString(21, purchasedDate)
    statement.bindString(22, ticketNumber)
    statement.bindString(23, routeSummary)
    statement.bindString(24, routePrintSummary)
    statement.bindString(25, purchaseStatus)
    statement.bindString(26, termsConditions)
    // Positions 27 to 30 follow the order isSeason, isAdvanced, isAmended, isExcess. In the table,
    // is_amended comes after is_excess, so reordering these lines to match the column list would
    // put a flag in the wrong placeholder.
    statement.bindLong(27, isSeason?.let { if (it) 1L else 0L })
    statement.bindLong(28, isAdvanced?.let { if (it) 1L else 0L })
    statement.bindLong(29, isAmended?.let { if (it) 1L else 0L })
    statement.bindLong(30, isExcess?.let { if (it) 1L else 0L })
    statement.bindString(31, excessReference)
    statement.bindString(32, excessInformation)
    statement.bindString(33, passenger)
    // (id, trip_id, ticket_portion) is TicketEntity's primary key, so these three values match at
    // most one row; if none matches, the update changes nothing.
    statement.bindString(34, id)
    statement.bindLong(35, tripId)
    statement.bindString(36, ticketPortion)
  }
}
