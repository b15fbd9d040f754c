/*
 * Lets callers write TicketDatabase::class.schema() and
 * TicketDatabase::class.createDatabase(driver) to get the schema object and a new
 * TicketDatabaseImpl.
 */
package app.tickets.db

import app.booking.TicketDatabase
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public fun KClass<TicketDatabase>.schema(): SqlDriver.Schema =
    TicketDatabaseImpl.TicketDatabaseSchema

public fun KClass<TicketDatabase>.createDatabase(driver: SqlDriver): TicketDatabase =
    TicketDatabaseImpl(driver)
