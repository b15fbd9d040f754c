package app.tickets.db

import f00.e_2

/**
 * Binds two strings to placeholders 1 and 2 in the given order.
 */
internal class TwoStringBinder(
    private val first: String,
    private val second: String,
) : (e_2) -> Unit {
    fun bind(statement: e_2) {
        statement.bindString(1, first)
        statement.bindString(2, second)
    }

    override fun invoke(statement: e_2) = bind(statement)
}
