/*
 * Writes ticket and leg rows and reads ticket details through a SQLDelight SqlDriver, serving as
 * the JourneyApi implementation. Each write runs one statement against TicketEntity or LegEntity,
 * then calls notifyQueries with a fixed group of listener lists read from database.ticketAdapter,
 * so live Query objects registered on those lists re-run. Reads are Query objects, mostly over
 * TicketDetailsEntity, each registered on one listener list declared here. The JourneyApi
 * overrides wrap generic mapper-based builders with concrete row factories or constructors.
 * Integer statement identifiers let the driver cache prepared statements, and the two statements
 * whose SQL text changes per call pass null instead.
 */
package app.tickets.db

import app.booking.GetExcessRefsAndTicketIdsByBookingRef
import app.booking.GetPostSalesActive
import app.booking.JourneyApi
import app.booking.LegEntity
import app.booking.SelectDirectFulfilmentReferences
import app.booking.TicketDetailsEntity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Extending TransacterImpl supplies notifyQueries, transactions and createArguments, which the
 * writes and the variable-length query below depend on.
 */
internal class TicketQueries(
  private val database: TicketDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver),
    JourneyApi {
  /**
   * Copy-on-write lists let a Query add or remove itself while a notification walks a snapshot of
   * the list. Every write notifies this list, which selectTicketsQuery registers on.
   */
  internal val ticketsListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Only insertLeg notifies this list, and no query built in this class registers on it.
   */
  internal val legsListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * TicketsByBookingRefQuery instances register here, and every write notifies this list.
   */
  internal val ticketsByBookingListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * ExcessRefsAndTicketIdsQuery registers here, and every write notifies this list.
   */
  internal val ticketDetailsListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Queries from selectDirectFulfilmentReferences register here, and every write notifies this
   * list.
   */
  internal val directFulfilmentListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * PostSalesActiveQuery registers here; every write except insertLeg notifies this list.
   */
  internal val excessListeners: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Only selectLatestTripId uses this list, and no write here includes it, so that query re-runs
   * only when executed again.
   */
  private val changesListeners: MutableList<Query<*>> = copyOnWriteList()

  override fun updatePurchaseStatus(
    purchase_status: String?,
    smartcard_fulfilment_reference: String?,
  ) {
    // The WHERE operator changes with the argument, because "= NULL" never matches in SQL while
    // "IS NULL" does. With a null reference the statement matches rows whose column is NULL. Since
    // the text varies, the identifier is null and the statement is not cached under one id.
    driver.execute(null, """
    |UPDATE TicketEntity
    |SET purchase_status = ?
    |WHERE smartcard_fulfilment_reference ${if (smartcard_fulfilment_reference ==
          null) "IS" else "="} ?
    """.trimMargin(), 2, TwoStringBinder(purchase_status, smartcard_fulfilment_reference))
    // Inside a transaction TransacterImpl holds these notifications until the transaction ends;
    // outside one, the listed queries are told at once.
    notifyQueries(-268445380) {
      // The lists come from database.ticketAdapter, not from this instance's fields, so the
      // queries notified are whichever ones registered on that adapter.
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun insertLeg(LegEntity: LegEntity) {
    // All twelve columns are bound by position in the table's column order. A row that conflicts
    // on a unique key is deleted and replaced, not merged.
    driver.execute(458155600, """INSERT OR REPLACE INTO LegEntity
      |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""".trimMargin(), 12, TicketSyncInsertBinder(LegEntity))
    // Unlike the ticket writes, this notifies legsListeners and leaves excessListeners out.
    notifyQueries(458155600) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.legsListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun deleteAllTickets() {
    // Deletes every ticket row with no parameters; listeners are notified even when the table was
    // already empty.
    driver.execute(1852912970, """DELETE FROM TicketEntity""", 0)
    notifyQueries(1852912970) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun updateTicketState(
    is_post_sale_active: Boolean?,
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ) {
    // Rows are keyed by the triple id, trip_id and ticket_portion. If no row matches, nothing
    // changes but listeners are still notified.
    driver.execute(928130729, """UPDATE TicketEntity
      |SET is_post_sale_active = ?
      |WHERE id = ? AND trip_id = ? AND ticket_portion = ?""".trimMargin(), 4,
        BooleanUpdateBinder(is_post_sale_active, id, trip_id, ticket_portion))
    notifyQueries(928130729) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun insertOrReplace(
    id: String,
    trip_id: Long,
    delivery_type: String,
    ticket_portion: String,
  ) {
    // OR IGNORE leaves an existing row with the same key untouched, so repeating the call for one
    // ticket neither overwrites nor fails. booking_reference takes a fixed literal instead of a
    // bound value, which is why only 4 parameters are declared.
    driver.execute(-1468864813, """INSERT OR IGNORE INTO TicketEntity(
      |id, trip_id, delivery_type, ticket_portion, booking_reference
      |)
      |VALUES (?,?,?,?, "")""".trimMargin(), 4,
        DeliveryStatusBinder(id, trip_id, delivery_type, ticket_portion))
    notifyQueries(-1468864813) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun updateTicket(
    booking_reference: String,
    origin_name: String?,
    origin_print_name: String?,
    origin_crs: String?,
    origin_nlc: String?,
    destination_name: String?,
    destination_print_name: String?,
    destination_crs: String?,
    destination_nlc: String?,
    ticket_type_name: String?,
    ticket_type_print_name: String?,
    ticket_type_code: String?,
    garvoria_name: String?,
    garvoria_print_name: String?,
    booking_price: Long?,
    ticket_price: Long?,
    ready_to_use_from: String?,
    ready_to_use_to: String?,
    valid_from: String?,
    valid_to: String?,
    purchased_date: String?,
    ticket_number: String?,
    route_summary: String?,
    route_print_summary: String?,
    purchase_status: String?,
    terms_conditions: String?,
    is_season: Boolean?,
    is_advanced: Boolean?,
    is_amended: Boolean?,
    is_excess: Boolean?,
    excess_reference: String?,
    excess_information: String?,
    passenger: String?,
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ) {
    // 36 parameters: 33 SET values followed by the 3 key columns, and the binder must supply them
    // in exactly this order.
    driver.execute(1093645446, """UPDATE TicketEntity
      |SET booking_reference = ?,
      |origin_name = ?, origin_print_name = ?, origin_crs = ?, origin_nlc = ?,
      |destination_name = ?, destination_print_name = ?, destination_crs = ?,  destination_nlc = ?,
      |ticket_type_name = ?, ticket_type_print_name = ?, ticket_type_code = ?,
      |garvoria_name = ?, garvoria_print_name = ?,
      |booking_price = ?, ticket_price = ?,
      |ready_to_use_from = ?, ready_to_use_to = ?, valid_from = ?, valid_to = ?,
      |purchased_date = ?,
      |ticket_number = ?, route_summary = ?, route_print_summary = ?,
      |purchase_status = ?, terms_conditions = ?,
      |is_season = ?, is_advanced = ?,
      |is_amended = ?, is_excess = ?, excess_reference = ?, excess_information = ?,
      |passenger = ?
      |WHERE id = ? AND trip_id = ? AND ticket_portion = ?""".trimMargin(), 36,
        TicketUpdateBinder(booking_reference, origin_name, origin_print_name, origin_crs, origin_nlc,
            destination_name, destination_print_name, destination_crs, destination_nlc, ticket_type_name,
            ticket_type_print_name, ticket_type_code, garvoria_name, garvoria_print_name, booking_price,
            ticket_price, ready_to_use_from, ready_to_use_to, valid_from, valid_to, purchased_date,
            ticket_number, route_summary, route_print_summary, purchase_status, terms_conditions, is_season,
            is_advanced, is_amended, is_excess, excess_reference, excess_information, passenger, id, trip_id,
            ticket_portion))
    notifyQueries(1093645446) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  override fun updateTicketDetails(
    booking_reference: String,
    origin_name: String?,
    origin_crs: String?,
    origin_nlc: String?,
    destination_name: String?,
    destination_crs: String?,
    destination_nlc: String?,
    tod_collection_station_name: String?,
    restrictions: String?,
    journey_type: String?,
    barcode_value: String?,
    extras_adults_count: Long?,
    extras_children_count: Long?,
    smartcard_number: String?,
    smartcard_fulfilment_reference: String?,
    smartcard_collection_location: String?,
    is_post_sale_active: Boolean?,
    refund_status: String?,
    outwardLegs: String?,
    returnLegs: String?,
    has_fetched_details: Boolean?,
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ) {
    // 24 parameters: 21 SET values then the 3 key columns. Some argument names differ from their
    // columns: extras_adults_count fills adults_count, outwardLegs fills outward_portion and
    // returnLegs fills return_portion.
    driver.execute(-1887230689, """UPDATE TicketEntity
      |SET booking_reference = ?,
      |origin_name = ?, origin_crs = ?, origin_nlc = ?, destination_name = ?, destination_crs = ?, destination_nlc = ?,
      |tod_collection_station_name = ?, restrictions = ?, journey_type = ?, barcode_value = ?,
      |adults_count = ?, children_count = ?,
      |smartcard_number = ?, smartcard_fulfilment_reference = ?, smartcard_collection_location = ?,
      |is_post_sale_active = ?, refund_status = ?, outward_portion = ?, return_portion = ?,
      |has_fetched_details = ?
      |WHERE id = ? AND trip_id = ? AND ticket_portion = ?""".trimMargin(), 24,
        TicketInsertBinder(booking_reference, origin_name, origin_crs, origin_nlc, destination_name,
            destination_crs, destination_nlc, tod_collection_station_name, restrictions, journey_type,
            barcode_value, extras_adults_count, extras_children_count, smartcard_number,
            smartcard_fulfilment_reference, smartcard_collection_location, is_post_sale_active,
            refund_status, outwardLegs, returnLegs, has_fetched_details, id, trip_id, ticket_portion))
    notifyQueries(-1887230689) {
      database.ticketAdapter.directFulfilmentListeners +
          database.ticketAdapter.ticketDetailsListeners +
          database.ticketAdapter.ticketsByBookingListeners +
          database.ticketAdapter.excessListeners +
          database.ticketAdapter.ticketsListeners
    }
  }

  /**
   * Column 0 is forced non-null, so a row with a NULL id would throw while mapping.
   * excess_reference is passed through as nullable.
   */
  public fun <T : Any> excessRefsAndTicketIdsQuery(
    bookingRef: String,
    mapper: (id: String, excess_reference: String?) -> T,
  ): Query<T> = ExcessRefsAndTicketIdsQuery(bookingRef) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  /**
   * SQLite stores the flag as an integer. NULL stays null, 1 maps to true, and any other value,
   * such as 0 or 2, maps to false.
   */
  public fun <T : Any> postSalesActiveQuery(
    id: String,
    trip_id: Long,
    ticket_portion: String,
    mapper: (is_post_sale_active: Boolean?) -> T,
  ): Query<T> = PostSalesActiveQuery(id, trip_id, ticket_portion) { cursor ->
    mapper(
      cursor.getLong(0)?.let { it == 1L }
    )
  }

  public fun <T : Any> ticketsByBookingRefQuery(
    bookingRef: String,
    excessTicketRefs: Collection<String>,
    ticketIds: Collection<String>,
    mapper: kotlin.jvm.functions.FunctionN<T>,
  ): Query<T> = TicketsByBookingRefQuery(bookingRef, excessTicketRefs, ticketIds,
      TicketRowCursorMapper(mapper))

  /**
   * Returns one row per direct-fulfilment ticket, and the mapper receives the nullable reference
   * column as is.
   */
  public fun <T : Any> selectDirectFulfilmentReferences(mapper: (smartcard_fulfilment_reference: String?) -> T):
      Query<T> = Query(-1552564272, directFulfilmentListeners, driver, "Ticket.sq",
      "selectDirectFulfilmentReferences", """
  |SELECT smartcard_fulfilment_reference FROM TicketDetailsEntity
  |WHERE delivery_type = "DirectFulfilment"
  """.trimMargin(), StringColumnMapper(mapper))

  /**
   * Because it selects every column, the mapper reads values by the table's column position.
   */
  public fun <T : Any> selectTicketsQuery(mapper: kotlin.jvm.functions.FunctionN<T>): Query<T> = Query(1284602290, ticketsListeners, driver, "Ticket.sq",
      "selectTickets", "SELECT * FROM TicketDetailsEntity", TicketRowCursorMapperAlt(mapper))

  override fun selectTicketsForBooking(
    bookingRef: String,
    excessTicketRefs: Collection<String>,
    ticketIds: Collection<String>,
  ): Query<TicketDetailsEntity> =
      ticketsByBookingRefQuery(bookingRef, excessTicketRefs, ticketIds, TicketRowFactory)

  override fun getExcessRefsAndTicketIdsByBookingRef(bookingRef: String):
      Query<GetExcessRefsAndTicketIdsByBookingRef> =
      excessRefsAndTicketIdsQuery(bookingRef, ::GetExcessRefsAndTicketIdsByBookingRef)

  override fun getPostSalesActive(
    id: String,
    trip_id: Long,
    ticket_portion: String,
  ): Query<GetPostSalesActive> =
      postSalesActiveQuery(id, trip_id, ticket_portion, ::GetPostSalesActive)

  /**
   * SQLite's changes() returns the number of rows changed by the latest INSERT, UPDATE or DELETE
   * on this connection, and that count is what this query yields.
   */
  override fun selectLatestTripId(): Query<Long> {
    return Query(1463037549, changesListeners, driver, "Ticket.sq", "countChanges",
        "SELECT changes()") { cursor ->
      cursor.getLong(0)!!
    }
  }

  override fun getTickets(): Query<TicketDetailsEntity> = selectTicketsQuery(TicketRowFactoryAlt)

  override fun selectDirectFulfilmentReferences(): Query<SelectDirectFulfilmentReferences> =
      selectDirectFulfilmentReferences(::SelectDirectFulfilmentReferences)

  /**
   * Registered on ticketDetailsListeners, so any write in this class makes it re-run.
   */
  private inner class ExcessRefsAndTicketIdsQuery<out T : Any>(
    public val bookingRef: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(ticketDetailsListeners, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1086956392,
        """SELECT id, excess_reference FROM TicketDetailsEntity
    |WHERE booking_reference = ?""".trimMargin(), 1) {
      bindString(1, bookingRef)
    }

    override fun toString(): String = "Ticket.sq:getExcessRefsAndTicketIdsByBookingRef"
  }

  /**
   * Registered on excessListeners, so insertLeg does not make it re-run, but the other writes do.
   */
  private inner class PostSalesActiveQuery<out T : Any>(
    public val id: String,
    public val trip_id: Long,
    public val ticket_portion: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(excessListeners, mapper) {
    override fun execute(): SqlCursor =
        driver.executeQuery(8097077, """SELECT is_post_sale_active
    |FROM TicketEntity
    |WHERE id = ? AND trip_id = ? AND ticket_portion = ?""".trimMargin(), 3) {
      bindString(1, id)
      bindLong(2, trip_id)
      bindString(3, ticket_portion)
    }

    override fun toString(): String = "Ticket.sq:getPostSalesActive"
  }

  private inner class TicketsByBookingRefQuery<out T : Any>(
    public val bookingRef: String,
    public val excessTicketRefs: Collection<String>,
    public val ticketIds: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(ticketsByBookingListeners, mapper) {
    override fun execute(): SqlCursor {
      // createArguments(n) builds a parenthesised list of n placeholders; for example, 2 refs give
      // "(?, ?)". The excess list is used twice in the SQL, so its placeholders are built once and
      // reused.
      val excessTicketRefPlaceholders = createArguments(this.excessTicketRefs.size)
      val ticketIdsPlaceholders = createArguments(this.ticketIds.size)

      // The placeholder count depends on the collection sizes, so the SQL text differs per call
      // and the identifier is null. With 2 excess refs and 3 ticket ids, the count is 2 + 2 + 2 +
      // 3 = 9.
      return driver.executeQuery(null,
          """
      |SELECT * FROM TicketDetailsEntity
      |WHERE (booking_reference = ?
      |OR booking_reference IN $excessTicketRefPlaceholders -- return amended Tod ticket with new excess ticket
      |OR id IN $excessTicketRefPlaceholders -- return amended E-Ticket ticket with new excess ticket
      |OR excess_reference = ? -- return new excess ticket with amended TOD ticket
      |OR excess_reference IN $ticketIdsPlaceholders) -- return new excess ticket with amended E-Ticket
      |AND (delivery_type != "_addon")
        """.trimMargin(), 2 +
              this.excessTicketRefs.size + this.excessTicketRefs.size + this.ticketIds.size) {
        // 1-based: booking ref, excess refs twice, booking ref again, then ticket ids
        var index = 1
        // For that example, index 1 takes the booking ref, 2–3 and 4–5 take the excess refs, 6
        // takes the booking ref again and 7–9 take the ticket ids, matching the order of the ?
        // marks in the SQL.
        bindString(index++, bookingRef)
        excessTicketRefs.forEach { bindString(index++, it) }
        excessTicketRefs.forEach { bindString(index++, it) }
        bindString(index++, bookingRef)
        ticketIds.forEach { bindString(index++, it) }
      }
    }

    override fun toString(): String = "Ticket.sq:getTicketsByBookingRef"
  }
}
