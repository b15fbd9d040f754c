/*
 * Defines the SQLDelight database object for tickets and the schema that builds and upgrades its
 * SQLite tables. TicketDatabaseImpl extends TransacterImpl with the given driver and passes itself
 * and that driver to each query object, so queries and transactions go through the same driver.
 * TicketDatabaseSchema reports version 3. create() runs every DDL statement in one pass on an
 * empty database, while migrate() runs only the version steps between oldVersion and newVersion.
 * When migrating to version 3, both paths end with the same five tables and a TicketDetailsEntity
 * view that joins each ticket to its legs.
 */
package app.tickets.db

import app.booking.TicketDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Implements TicketDatabase on top of a single SqlDriver. The schema is not applied here, so
 * callers must run TicketDatabaseSchema.create or migrate on the driver before issuing queries.
 */
internal class TicketDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver),
    TicketDatabase {
  /**
   * Built with this object as the transacter, so statements run through ticketQueries take part in
   * transactions opened on this database.
   */
  override val ticketQueries: WelviDexQueries = WelviDexQueries(this, driver)

  /**
   * Kept private and exposed only through ticketAdapter, so callers cannot swap it out; it uses
   * the same transacter and driver as ticketQueries.
   */
  private val ticketInsertQueries: TicketQueries = TicketQueries(this, driver)

  /**
   * ticketAdapter only exposes ticketInsertQueries, so both names refer to the same TicketQueries
   * instance.
   */
  override val ticketAdapter: TicketQueries
    get() = ticketInsertQueries

  /**
   * Schema handed to the driver setup: version decides whether create or migrate runs, and both
   * must leave the database in the same shape.
   */
  public object TicketDatabaseSchema : SqlDriver.Schema {
    /**
     * migrate() has steps for crossing from 1 to 2 and from 2 to 3. Raising this number needs a
     * matching new step there and the same statements appended to create().
     */
    override val version: Int
      get() = 3

    override fun create(driver: SqlDriver) {
      // A null identifier and 0 parameters mean the statement is not cached and binds no values.
      // Because of ON CONFLICT REPLACE on (id, trip_id, ticket_portion), inserting a second row
      // with the same three values removes the old row instead of failing. For example, two rows
      // with the same id and trip_id but ticket_portion values "OUT" and "RTN" are both kept.
      driver.execute(
          null,
          """
          |CREATE TABLE IF NOT EXISTS TicketEntity(
          |  id TEXT NOT NULL,
          |  delivery_type TEXT NOT NULL,
          |  booking_reference TEXT NOT NULL,
          |  trip_id INTEGER NOT NULL,
          |  origin_name TEXT,
          |  origin_print_name TEXT,
          |  origin_crs TEXT,
          |  destination_name TEXT,
          |  destination_print_name TEXT,
          |  destination_crs TEXT,
          |  ticket_type_name TEXT,
          |  ticket_type_print_name TEXT,
          |  ticket_type_code TEXT,
          |  garvoria_name TEXT,
          |  garvoria_print_name TEXT,
          |  booking_price INTEGER,
          |  ticket_price INTEGER,
          |  ticket_portion TEXT NOT NULL,
          |  ready_to_use_from TEXT,
          |  ready_to_use_to TEXT,
          |  valid_from TEXT,
          |  valid_to TEXT,
          |  purchased_date TEXT,
          |  ticket_number TEXT,
          |  barcode_value TEXT,
          |  route_summary TEXT,
          |  route_print_summary TEXT,
          |  purchase_status TEXT,
          |  terms_conditions TEXT,
          |  is_season INTEGER,
          |  is_advanced INTEGER,
          |  is_excess INTEGER,
          |  excess_reference TEXT,
          |  excess_information TEXT,
          |  refund_status TEXT,
          |  passenger TEXT,
          |  tod_collection_station_name TEXT,
          |  restrictions TEXT,
          |  journey_type TEXT,
          |  adults_count INTEGER DEFAULT 0,
          |  children_count INTEGER DEFAULT 0,
          |  smartcard_number TEXT,
          |  smartcard_fulfilment_reference TEXT,
          |  smartcard_collection_location TEXT,
          |  outward_portion TEXT,
          |  return_portion TEXT,
          |  is_post_sale_active INTEGER DEFAULT 0,
          |  is_amended INTEGER,
          |  has_fetched_details INTEGER DEFAULT 0,
          |  CONSTRAINT pk_tickets PRIMARY KEY ( id, trip_id, ticket_portion ) ON CONFLICT REPLACE
          |)
          """.trimMargin(),
          0
      )
      // booking_reference is not part of the primary key, so one booking can own many ticket rows.
      // This index covers lookups by booking reference.
      driver.execute(
          null,
          """
          |CREATE INDEX IF NOT EXISTS  TicketEntityBookingReference ON TicketEntity(booking_reference)
          """.trimMargin(),
          0
      )
      // The leg key adds is_outward and leg_index to the ticket key, so leg_index can restart at 0
      // for the return direction without a clash. The composite foreign key points at the ticket
      // primary key, and ON DELETE CASCADE removes a ticket's legs when SQLite foreign-key
      // enforcement is on.
      driver.execute(
          null,
          """
          |CREATE TABLE IF NOT EXISTS LegEntity (
          |	ticket_id TEXT NOT NULL,
          |	trip_id INTEGER NOT NULL,
          |	ticket_portion TEXT NOT NULL,
          |	is_outward INTEGER DEFAULT 1 NOT NULL,
          |	origin_name TEXT,
          |	destination_name TEXT,
          |	aimed_departure_time TEXT,
          |	aimed_arrival_time TEXT,
          |	operator TEXT,
          |	mode TEXT,
          |	reservations TEXT,
          |	leg_index INTEGER NOT NULL,
          |	CONSTRAINT pk_ticket_legs
          |	    PRIMARY KEY ( ticket_id, trip_id, ticket_portion, is_outward, leg_index ) ON CONFLICT REPLACE,
          |    	FOREIGN KEY ( ticket_id, trip_id, ticket_portion )
          |    	REFERENCES TicketEntity( id, trip_id, ticket_portion ) ON DELETE CASCADE
          |)
          """.trimMargin(),
          0
      )
      // LEFT JOIN keeps tickets that have no legs as one row with NULL leg columns. A ticket with
      // three legs yields three rows.
      driver.execute(
          null,
          """
          |CREATE VIEW IF NOT EXISTS TicketDetailsEntity AS
          |SELECT * FROM TicketEntity
          |LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id
          |AND TicketEntity.trip_id = LegEntity.trip_id
          |AND TicketEntity.ticket_portion = LegEntity.ticket_portion
          """.trimMargin(),
          0
      )
      // Added columns have no default, so rows already in TicketEntity get NULL for origin_nlc and
      // destination_nlc.
      driver.execute(
          null,
          """
          |ALTER TABLE TicketEntity ADD COLUMN origin_nlc TEXT
          """.trimMargin(),
          0
      )
      driver.execute(
          null,
          """
          |ALTER TABLE TicketEntity ADD COLUMN destination_nlc TEXT
          """.trimMargin(),
          0
      )
      // With a primary key on booking_reference and ON CONFLICT REPLACE, each booking holds at
      // most one row, and a later insert overwrites the earlier default_actions.
      driver.execute(
          null,
          """
          |CREATE TABLE BookingDefaultActionsEntity(
          | booking_reference TEXT NOT NULL,
          | default_actions TEXT,
          | CONSTRAINT pk_booking
          |    PRIMARY KEY (booking_reference) ON CONFLICT REPLACE
          |)
          """.trimMargin(),
          0
      )
      // id is auto-assigned and booking_reference is not unique, so a booking may have any number
      // of these rows. price_in_pence is stored as an integer count of pence.
      driver.execute(
          null,
          """
          |CREATE TABLE LorsaRixEntity(
          | id INTEGER PRIMARY KEY AUTOINCREMENT,
          | booking_reference TEXT NOT NULL,
          | origin_nlc TEXT,
          | destination_nlc TEXT,
          | route_code TEXT,
          | fare_code TEXT,
          | price_in_pence INTEGER,
          | actions TEXT,
          | id_value TEXT,
          | id_type TEXT
          | )
          """.trimMargin(),
          0
      )
      // Like LorsaRixEntity, rows are keyed by an auto-assigned id, so several claims can share
      // one booking_reference.
      driver.execute(
          null,
          """
          |CREATE TABLE ClaimEntity(
          | id INTEGER PRIMARY KEY AUTOINCREMENT,
          | claim_reference TEXT NOT NULL,
          | booking_reference TEXT NOT NULL,
          | ticket_id_value TEXT,
          | origin_name TEXT,
          | origin_nlc TEXT,
          | origin_crs TEXT,
          | destination_name TEXT,
          | destination_nlc TEXT,
          | destination_crs TEXT,
          | actions TEXT,
          | claim_status TEXT,
          | public_departure_time TEXT,
          | public_arrival_time TEXT
          | )
          """.trimMargin(),
          0
      )
      // The view is dropped and rebuilt only after origin_nlc and destination_nlc have been added
      // to TicketEntity. It was created above in this same method, so DROP VIEW without IF EXISTS
      // has a view to remove.
      driver.execute(
          null,
          """
          |DROP VIEW TicketDetailsEntity
          """.trimMargin(),
          0
      )
      // Same definition as the earlier view, now issued after the two ALTER TABLE steps.
      driver.execute(
          null,
          """
          |CREATE VIEW TicketDetailsEntity AS
          |SELECT * FROM TicketEntity
          |LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id
          |AND TicketEntity.trip_id = LegEntity.trip_id
          |AND TicketEntity.ticket_portion = LegEntity.ticket_portion
          """.trimMargin(),
          0
      )
    }

    /**
     * Each version step is guarded separately, so one call can run several steps in ascending
     * order. For example, 1 to 3 runs both blocks, 2 to 3 runs only the second, and 3 to 3 runs
     * neither.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Runs for oldVersion 0 or 1 whenever the target is 2 or higher. Its statements use IF NOT
      // EXISTS, so tables that are already present are left as they are.
      if (oldVersion <= 1 && newVersion > 1) {
        // SQLite leaves foreign-key enforcement off on a connection by default. Turning it on here
        // lets LegEntity's ON DELETE CASCADE take effect on this connection.
        driver.execute(
            null,
            """
            |PRAGMA foreign_keys=1
            """.trimMargin(),
            0
        )
        // Same TicketEntity definition as in create(). Keep the two in step when changing columns.
        driver.execute(
            null,
            """
            |CREATE TABLE IF NOT EXISTS TicketEntity(
            |  id TEXT NOT NULL,
            |  delivery_type TEXT NOT NULL,
            |  booking_reference TEXT NOT NULL,
            |  trip_id INTEGER NOT NULL,
            |  origin_name TEXT,
            |  origin_print_name TEXT,
            |  origin_crs TEXT,
            |  destination_name TEXT,
            |  destination_print_name TEXT,
            |  destination_crs TEXT,
            |  ticket_type_name TEXT,
            |  ticket_type_print_name TEXT,
            |  ticket_type_code TEXT,
            |  garvoria_name TEXT,
            |  garvoria_print_name TEXT,
            |  booking_price INTEGER,
            |  ticket_price INTEGER,
            |  ticket_portion TEXT NOT NULL,
            |  ready_to_use_from TEXT,
            |  ready_to_use_to TEXT,
            |  valid_from TEXT,
            |  valid_to TEXT,
            |  purchased_date TEXT,
            |  ticket_number TEXT,
            |  barcode_value TEXT,
            |  route_summary TEXT,
            |  route_print_summary TEXT,
            |  purchase_status TEXT,
            |  terms_conditions TEXT,
            |  is_season INTEGER,
            |  is_advanced INTEGER,
            |  is_excess INTEGER,
            |  excess_reference TEXT,
            |  excess_information TEXT,
            |  refund_status TEXT,
            |  passenger TEXT,
            |  tod_collection_station_name TEXT,
            |  restrictions TEXT,
            |  journey_type TEXT,
            |  adults_count INTEGER DEFAULT 0,
            |  children_count INTEGER DEFAULT 0,
            |  smartcard_number TEXT,
            |  smartcard_fulfilment_reference TEXT,
            |  smartcard_collection_location TEXT,
            |  outward_portion TEXT,
            |  return_portion TEXT,
            |  is_post_sale_active INTEGER DEFAULT 0,
            |  is_amended INTEGER,
            |  has_fetched_details INTEGER DEFAULT 0,
            |  CONSTRAINT pk_tickets PRIMARY KEY ( id, trip_id, ticket_portion ) ON CONFLICT REPLACE
            |)
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |CREATE INDEX IF NOT EXISTS  TicketEntityBookingReference ON TicketEntity(booking_reference)
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |CREATE TABLE IF NOT EXISTS LegEntity (
            |	ticket_id TEXT NOT NULL,
            |	trip_id INTEGER NOT NULL,
            |	ticket_portion TEXT NOT NULL,
            |	is_outward INTEGER DEFAULT 1 NOT NULL,
            |	origin_name TEXT,
            |	destination_name TEXT,
            |	aimed_departure_time TEXT,
            |	aimed_arrival_time TEXT,
            |	operator TEXT,
            |	mode TEXT,
            |	reservations TEXT,
            |	leg_index INTEGER NOT NULL,
            |	CONSTRAINT pk_ticket_legs
            |	    PRIMARY KEY ( ticket_id, trip_id, ticket_portion, is_outward, leg_index ) ON CONFLICT REPLACE,
            |    	FOREIGN KEY ( ticket_id, trip_id, ticket_portion )
            |    	REFERENCES TicketEntity( id, trip_id, ticket_portion ) ON DELETE CASCADE
            |)
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |CREATE VIEW IF NOT EXISTS TicketDetailsEntity AS
            |SELECT * FROM TicketEntity
            |LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id
            |AND TicketEntity.trip_id = LegEntity.trip_id
            |AND TicketEntity.ticket_portion = LegEntity.ticket_portion
            """.trimMargin(),
            0
        )
      }
      // Runs for any oldVersion up to 2 when the target is 3 or higher, including right after the
      // first block in a 1-to-3 upgrade.
      if (oldVersion <= 2 && newVersion > 2) {
        // Repeated so that an upgrade starting at version 2, which skips the first block, still
        // turns on foreign-key enforcement.
        driver.execute(
            null,
            """
            |PRAGMA foreign_keys=1
            """.trimMargin(),
            0
        )
        // Adds the same two nullable columns as create() does, so existing ticket rows get NULL in
        // both.
        driver.execute(
            null,
            """
            |ALTER TABLE TicketEntity ADD COLUMN origin_nlc TEXT
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |ALTER TABLE TicketEntity ADD COLUMN destination_nlc TEXT
            """.trimMargin(),
            0
        )
        // From here to the end of the block, the statements match those in create() after the
        // ALTER TABLE steps, so a migrated database ends with the same tables and view as a new
        // one.
        driver.execute(
            null,
            """
            |CREATE TABLE BookingDefaultActionsEntity(
            | booking_reference TEXT NOT NULL,
            | default_actions TEXT,
            | CONSTRAINT pk_booking
            |    PRIMARY KEY (booking_reference) ON CONFLICT REPLACE
            |)
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |CREATE TABLE LorsaRixEntity(
            | id INTEGER PRIMARY KEY AUTOINCREMENT,
            | booking_reference TEXT NOT NULL,
            | origin_nlc TEXT,
            | destination_nlc TEXT,
            | route_code TEXT,
            | fare_code TEXT,
            | price_in_pence INTEGER,
            | actions TEXT,
            | id_value TEXT,
            | id_type TEXT
            | )
            """.trimMargin(),
            0
        )
        driver.execute(
            null,
            """
            |CREATE TABLE ClaimEntity(
            | id INTEGER PRIMARY KEY AUTOINCREMENT,
            | claim_reference TEXT NOT NULL,
            | booking_reference TEXT NOT NULL,
            | ticket_id_value TEXT,
            | origin_name TEXT,
            | origin_nlc TEXT,
            | origin_crs TEXT,
            | destination_name TEXT,
            | destination_nlc TEXT,
            | destination_crs TEXT,
            | actions TEXT,
            | claim_status TEXT,
            | public_departure_time TEXT,
            | public_arrival_time TEXT
            | )
            """.trimMargin(),
            0
        )
        // DROP VIEW has no IF EXISTS, so this step needs TicketDetailsEntity to be present. When
        // oldVersion is 1 or lower, the first block has just created it.
        driver.execute(
            null,
            """
            |DROP VIEW TicketDetailsEntity
            """.trimMargin(),
            0
        )
        // Recreated after TicketEntity has gained origin_nlc and destination_nlc.
        driver.execute(
            null,
            """
            |CREATE VIEW TicketDetailsEntity AS
            |SELECT * FROM TicketEntity
            |LEFT JOIN LegEntity ON TicketEntity.id = LegEntity.ticket_id
            |AND TicketEntity.trip_id = LegEntity.trip_id
            |AND TicketEntity.ticket_portion = LegEntity.ticket_portion
            """.trimMargin(),
            0
        )
      }
    }
  }
}
