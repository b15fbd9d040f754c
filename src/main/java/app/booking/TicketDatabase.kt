/*
 * Declares a transactional ticket database whose companion gets its schema and builds instances
 * through extension functions on the interface's class.
 */
package app.booking

import app.journeys.repository.JourneyRepository
import app.tickets.db.createDatabase
import app.tickets.db.schema
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface TicketDatabase : Transacter {
  val ticketQueries: JourneyRepository

  val ticketAdapter: JourneyApi

  companion object {
    /**
     * The getter calls schema() again on every access.
     */
    val schema: SqlDriver.Schema
      get() = TicketDatabase::class.schema()

    fun create(driver: SqlDriver): TicketDatabase {
      return TicketDatabase::class.createDatabase(driver)
    }
  }
}
