/*
 * Reads column 0 as a nullable string and hands it to the supplied mapper.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlCursor

internal class StringColumnMapper<T : Any>(
    private val mapper: (String?) -> T,
) : (SqlCursor) -> T {
    override fun invoke(cursor: SqlCursor): T =
        mapper(cursor.getString(0))
}
