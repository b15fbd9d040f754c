/*
 * Builds a SQLDelight driver for the ticket schema over an SQLCipher-encrypted file, using the
 * application context from a static holder.
 */
package identity

import androidx.sqlite.db.SupportSQLiteDatabase
import app.booking.TicketDatabase
import app.di7.AppContextHolder
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

// Opens the SQLCipher-encrypted database with foreign keys enabled on every connection.
fun createDatabase(encryptionKey: String, dbName: String): SqlDriver {
    return AndroidSqliteDriver(
        schema = TicketDatabase.schema,
        context = AppContextHolder.appContext,
        name = dbName,
        factory = SupportFactory(SQLiteDatabase.getBytes(encryptionKey.toCharArray())),
        callback = object : AndroidSqliteDriver.Callback(TicketDatabase.schema) {
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
                // SQLite keeps foreign-key enforcement per connection, so it is switched on in
                // onOpen each time a connection opens, after the base callback has done its own
                // open handling.
                db.setForeignKeyConstraintsEnabled(true)
            }
        },
    )
}
