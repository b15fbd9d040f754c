package app.tickets.db

import f00.b_2

/**
 * Reads only column 0 as a nullable string and hands it to mapper, which decides what null means.
 */
internal class StringColumnMapper<T : Any>(
    private val mapper: (String?) -> T,
) : (b_2) -> T {
    override fun invoke(cursor: b_2): T =
        mapper(cursor.getString(0))
}
