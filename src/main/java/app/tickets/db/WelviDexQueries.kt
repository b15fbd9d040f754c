/*
 * Stores and reads three cached tables, BookingDefaultActionsEntity, LorsaRixEntity and
 * ClaimEntity, and exposes them as JourneyRepository methods. Each table has its own listener
 * list: every read registers in the list of the table it selects from, and every write notifies
 * that list so live reads re-run. Fixed-text reads use the Query factory with a numeric
 * identifier. Single-key reads go through ByOneKey, and the id-list read builds its SQL on each
 * execution.
 */
package app.tickets.db

import app.booking.BookingDefaultActionsEntity
import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import app.journeys.repository.JourneyRepository
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * The delay repay cache's queries over BookingDefaultActionsEntity, LorsaRixEntity (ticket
 * actions) and ClaimEntity, written as SQLDelight 1.5 generates them (the .sq file is not in the
 * tree). Writes notify the live queries over the table they touch.
 */
internal class WelviDexQueries(
  private val database: TicketDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), JourneyRepository {
  private val bookingListeners: MutableList<Query<*>> = copyOnWriteList()
  private val actionListeners: MutableList<Query<*>> = copyOnWriteList()
  private val claimListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads LorsaRixEntity columns by position, matching the column order of SELECT * and of
   * insertTicketAction. The !! on columns 0 and 1 makes a row with a NULL id or booking_reference
   * throw.
   */
  private val actionMapper: (SqlCursor) -> LorsaRixEntity = { c ->
    LorsaRixEntity(c.getLong(0)!!, c.getString(1)!!, c.getString(2), c.getString(3), c.getString(4),
        c.getString(5), c.getLong(6), c.getString(7), c.getString(8), c.getString(9))
  }
  /**
   * Maps the 14 ClaimEntity columns in the order insertClaim writes them. The first three must be
   * non-NULL, or the !! throws.
   */
  private val claimMapper: (SqlCursor) -> ClaimEntity = { c ->
    ClaimEntity(c.getLong(0)!!, c.getString(1)!!, c.getString(2)!!, c.getString(3), c.getString(4),
        c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
        c.getString(11), c.getString(12), c.getString(13))
  }
  private val bookingMapper: (SqlCursor) -> BookingDefaultActionsEntity = { c ->
    BookingDefaultActionsEntity(c.getString(0)!!, c.getString(1))
  }

  override fun loadStations(): Query<LorsaRixEntity> =
      Query(1001, actionListeners, driver, "WelviDex.sq", "selectAllTicketActions",
          "SELECT * FROM LorsaRixEntity", actionMapper)

  /**
   * The argument is compared with ClaimEntity.booking_reference. The query is registered with
   * claimListeners, so insertClaim and clearCache re-run it.
   */
  override fun loadStationById(stationCrs: String): Query<ClaimEntity> =
      ByOneKey(claimListeners, "SELECT * FROM ClaimEntity WHERE booking_reference = ?", stationCrs, claimMapper)

  override fun insertClaim(id: Long?, claimReference: String, bookingReference: String, ticketIdValue: String?,
      originName: String?, originNlc: String?, originCrs: String?, destinationName: String?, destinationNlc: String?,
      destinationCrs: String?, actions: String?, claimStatus: String?, publicDepartureTime: String?,
      publicArrivalTime: String?) {
    // INSERT OR REPLACE removes a conflicting row and writes the new one. Re-saving a claim with
    // the same key therefore overwrites every column, including those passed as null.
    driver.execute(1003, """INSERT OR REPLACE INTO ClaimEntity(id, claim_reference, booking_reference,
      |ticket_id_value, origin_name, origin_nlc, origin_crs, destination_name, destination_nlc, destination_crs,
      |actions, claim_status, public_departure_time, public_arrival_time)
      |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 14) {
      bindLong(1, id)
      // The 13 string values are bound in column-list order starting at position 2: index 0
      // (claimReference) goes to 2 and index 12 (publicArrivalTime) to 14. Reordering this list
      // without also reordering the column list stores values in the wrong columns.
      listOf(claimReference, bookingReference, ticketIdValue, originName, originNlc, originCrs, destinationName,
          destinationNlc, destinationCrs, actions, claimStatus, publicDepartureTime, publicArrivalTime)
          .forEachIndexed { index, value -> bindString(index + 2, value) }
    }
    notifyQueries(1003) { claimListeners }
  }

  override fun insertTicketAction(id: Long?, bookingReference: String, originNlc: String?, destinationNlc: String?,
      routeCode: String?, fareCode: String?, priceInPence: Long?, actions: String?, idValue: String?,
      idType: String?) {
    driver.execute(1004, """INSERT OR REPLACE INTO LorsaRixEntity(id, booking_reference, origin_nlc,
      |destination_nlc, route_code, fare_code, price_in_pence, actions, id_value, id_type)
      |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 10) {
      bindLong(1, id)
      bindString(2, bookingReference)
      bindString(3, originNlc)
      bindString(4, destinationNlc)
      bindString(5, routeCode)
      bindString(6, fareCode)
      bindLong(7, priceInPence)
      bindString(8, actions)
      bindString(9, idValue)
      bindString(10, idType)
    }
    notifyQueries(1004) { actionListeners }
  }

  override fun loadServiceById(id: String): Query<BookingDefaultActionsEntity> =
      ByOneKey(bookingListeners, "SELECT * FROM BookingDefaultActionsEntity WHERE booking_reference = ?", id,
          bookingMapper)

  override fun loadFavourites(): Query<BookingDefaultActionsEntity> =
      Query(1006, bookingListeners, driver, "WelviDex.sq", "selectAllBookingDefaultActions",
          "SELECT * FROM BookingDefaultActionsEntity", bookingMapper)

  override fun loadRecentSearches(): Query<ClaimEntity> =
      Query(1007, claimListeners, driver, "WelviDex.sq", "selectAllClaims", "SELECT * FROM ClaimEntity", claimMapper)

  /**
   * Matches the booking_reference of LorsaRixEntity, not id_value, which loadJourneysByIds uses.
   */
  override fun loadJourneyDetails(tocId: String): Query<LorsaRixEntity> =
      ByOneKey(actionListeners, "SELECT * FROM LorsaRixEntity WHERE booking_reference = ?", tocId, actionMapper)

  override fun loadJourney(tocId: String): Query<ClaimEntity> =
      ByOneKey(claimListeners, "SELECT * FROM ClaimEntity WHERE claim_reference = ?", tocId, claimMapper)

  override fun loadJourneysByIds(tocIds: Collection<String>): Query<LorsaRixEntity> =
      object : Query<LorsaRixEntity>(actionListeners, actionMapper) {
        // The placeholder group is built from tocIds.size on every run, so the SQL text varies and
        // the identifier is null. For three ids, the IN list has three placeholders, bound at
        // positions 1 to 3.
        override fun execute(): SqlCursor = driver.executeQuery(null,
            "SELECT * FROM LorsaRixEntity WHERE id_value IN ${createArguments(tocIds.size)}", tocIds.size) {
          tocIds.forEachIndexed { index, value -> bindString(index + 1, value) }
        }
      }

  override fun insertBookingDefaultActions(bookingReference: String, defaultActions: String?) {
    driver.execute(1009, """INSERT OR REPLACE INTO BookingDefaultActionsEntity(booking_reference, default_actions)
      |VALUES (?, ?)""".trimMargin(), 2) {
      bindString(1, bookingReference)
      bindString(2, defaultActions)
    }
    notifyQueries(1009) { bookingListeners }
  }

  /**
   * The three deletes run as separate statements with no transaction opened here. All three
   * listener lists are notified once, after the last delete.
   */
  override fun clearCache() {
    driver.execute(1010, "DELETE FROM BookingDefaultActionsEntity", 0)
    driver.execute(1011, "DELETE FROM LorsaRixEntity", 0)
    driver.execute(1012, "DELETE FROM ClaimEntity", 0)
    notifyQueries(1010) { bookingListeners + actionListeners + claimListeners }
  }

  /**
   * Serves every read filtered by one string. The sql must contain exactly one placeholder, which
   * execute binds to key, and the listener list passed in decides which writes re-run the query.
   */
  private inner class ByOneKey<out T : Any>(
    listeners: MutableList<Query<*>>,
    private val sql: String,
    private val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(listeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(null, sql, 1) { bindString(1, key) }
  }
}
