package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Binds one TicketEntity insert. Parameter positions 1 to 36 must match the order of the
 * placeholders in the insert statement, not the column order of the CREATE TABLE.
 */
internal class TicketInsertBinder2(
  private val id: String,
  private val deliveryType: String,
  private val bookingReference: String,
  private val tripId: String,
  private val originName: String,
  private val originPrintName: String,
  private val originCrs: String,
  private val destinationName: String,
  private val destinationPrintName: String,
  private val destinationCrs: String,
  private val ticketTypeName: String,
  private val ticketTypePrintName: String,
  private val ticketTypeCode: String,
  private val garvoriaName: String,
  private val bookingPrice: Long?,
  private val ticketPrice: Long?,
  private val ticketPortion: String,
  private val readyToUseFrom: String,
  private val readyToUseTo: String,
  private val validFrom: String,
  private val validTo: String,
  private val purchasedDate: String,
  private val ticketNumber: String,
  private val barcodeValue: String,
  private val routeSummary: String,
  private val routePrintSummary: String,
  private val isSeason: Boolean?,
  private val isAdvanced: Boolean?,
  private val isExcess: Boolean?,
  private val isAmended: Boolean?,
  private val purchaseStatus: String,
  private val termsConditions: String,
  private val excessReference: String,
  private val excessInformation: String,
  private val sortOrder: Long,
  private val passenger: String
) : (SqlPreparedStatement) -> Unit {
  /**
   * Lets an instance be passed wherever SQLDelight expects a binder lambda for a prepared
   * statement.
   */
  override fun invoke(p1: SqlPreparedStatement) =
    bind(p1)

  /**
   * Every non-null String is bound as given, so an empty string is stored as an empty string
   * rather than NULL.
   */
  fun bind(execute: SqlPreparedStatement) {
    execute.bindString(1, id)
    execute.bindString(2, deliveryType)
    execute.bindString(3, bookingReference)
    execute.bindString(4, tripId)
    execute.bindString(5, originName)
    execute.bindString(6, originPrintName)
    execute.bindString(7, originCrs)
    execute.bindString(8, destinationName)
    execute.bindString(9, destinationPrintName)
    execute.bindString(10, destinationCrs)
    execute.bindString(11, ticketTypeName)
    execute.bindString(12, ticketTypePrintName)
    execute.bindString(13, ticketTypeCode)
    execute.bindString(14, garvoriaName)
    // Null prices bind as SQL NULL. The booking_price and ticket_price columns are nullable
    // INTEGER, so nothing is defaulted.
    execute.bindLong(15, bookingPrice)
    execute.bindLong(16, ticketPrice)
    execute.bindString(17, ticketPortion)
    execute.bindString(18, readyToUseFrom)
    execute.bindString(19, readyToUseTo)
    execute.bindString(20, validFrom)
    execute.bindString(21, validTo)
    execute.bindString(22, purchasedDate)
    execute.bindString(23, ticketNumber)
    execute.bindString(24, barcodeValue)
    execute.bindString(25, routeSummary)
    execute.bindString(26, routePrintSummary)
    // Booleans are stored as INTEGER 0/1, null stays null
    execute.bindLong(27, isSeason?.let{ if(it) 1L else 0L })
    // Same mapping as is_season: true gives 1, false gives 0, and null stays NULL, so "unknown" is
    // kept apart from "false".
    execute.bindLong(28, isAdvanced?.let{ if(it) 1L else 0L })
    execute.bindLong(29, isExcess?.let{ if(it) 1L else 0L })
    execute.bindLong(30, isAmended?.let{ if(it) 1L else 0L })
    execute.bindString(31, purchaseStatus)
    execute.bindString(32, termsConditions)
    execute.bindString(33, excessReference)
    execute.bindString(34, excessInformation)
    // sortOrder is a non-null Long, so this parameter is never bound to NULL.
    execute.bindLong(35, sortOrder)
    execute.bindString(36, passenger)
  }
}
