/*
 * Binds two nullable strings to positions 1 and 2, where a null binds SQL NULL. invoke lets the
 * instance act as a binder lambda.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlPreparedStatement

internal class TwoStringBinder(
    private val first: String?,
    private val second: String?,
) : (SqlPreparedStatement) -> Unit {
    fun bind(statement: SqlPreparedStatement) {
        statement.bindString(1, first)
        statement.bindString(2, second)
    }

    override fun invoke(statement: SqlPreparedStatement) = bind(statement)
}
