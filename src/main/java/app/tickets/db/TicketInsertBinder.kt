package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Holds the 24 values of one ticket details update; each is bound to the placeholder with the matching
 * position.
 */
internal class TicketInsertBinder(
  private val bookingReference: String,
  private val originName: String?,
  private val originCrs: String?,
  private val originNlc: String?,
  private val destinationName: String?,
  private val destinationCrs: String?,
  private val destinationNlc: String?,
  private val todCollectionStationName: String?,
  private val restrictions: String?,
  private val journeyType: String?,
  private val barcodeValue: String?,
  private val extrasAdultsCount: Long?,
  private val extrasChildrenCount: Long?,
  private val smartcardNumber: String?,
  private val smartcardFulfilmentReference: String?,
  private val smartcardCollectionLocation: String?,
  private val isPostSaleActive: Boolean?,
  private val refundStatus: String?,
  private val outwardLegs: String?,
  private val returnLegs: String?,
  private val hasFetchedDetails: Boolean?,
  private val id: String,
  private val tripId: Long,
  private val ticketPortion: String,
) : (SqlPreparedStatement) -> Unit {
  override fun invoke(statement: SqlPreparedStatement) = bind(statement)

  /**
   * Binds the values in the order of the placeholders of updateTicketSummary: the SET columns, then id, trip_id and ticket_portion for the WHERE clause. Booleans are stored as 1/0; null stays NULL.
   */
  fun bind(statement: SqlPreparedStatement) {
    statement.bindString(1, bookingReference)
    statement.bindString(2, originName)
    statement.bindString(3, originCrs)
    statement.bindString(4, originNlc)
    statement.bindString(5, destinationName)
    statement.bindString(6, destinationCrs)
    statement.bindString(7, destinationNlc)
    statement.bindString(8, todCollectionStationName)
    statement.bindString(9, restrictions)
    statement.bindString(10, journeyType)
    statement.bindString(11, barcodeValue)
    statement.bindLong(12, extrasAdultsCount)
    statement.bindLong(13, extrasChildrenCount)
    statement.bindString(14, smartcardNumber)
    statement.bindString(15, smartcardFulfilmentReference)
    statement.bindString(16, smartcardCollectionLocation)
    statement.bindLong(17, isPostSaleActive?.let { if (it) 1L else 0L })
    statement.bindString(18, refundStatus)
    statement.bindString(19, outwardLegs)
    statement.bindString(20, returnLegs)
    statement.bindLong(21, hasFetchedDetails?.let { if (it) 1L else 0L })
    statement.bindString(22, id)
    statement.bindLong(23, tripId)
    statement.bindString(24, ticketPortion)
  }
}
