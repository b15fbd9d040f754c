/*
 * Turns the current cursor row into a T by reading 63 columns by position into an array and
 * spreading that array into a 63-argument factory. Each slot's type matches the cast
 * TicketRowFactory applies at the same index, so the two must change together: adding, removing or
 * reordering a column means editing both. Strings and integers are passed through as read, and
 * integer flag columns become Booleans. Five columns are treated as required.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlCursor

internal class TicketRowCursorMapper<T : Any>(
    private val factory: kotlin.jvm.functions.FunctionN<T>,
) : (SqlCursor) -> T {
    // Boolean columns are stored as 1/0 integers.
    override fun invoke(cursor: SqlCursor): T =
        factory.invoke(
            *kotlin.arrayOfNulls<Any>(63).also {
                // Indexes 0 to 3 and 17 use !!, so a NULL in any of them throws before the factory
                // is called.
                it[0] = cursor.getString(0)!!
                it[1] = cursor.getString(1)!!
                it[2] = cursor.getString(2)!!
                // Read as a Long; the factory accepts any Number in this slot and converts it with
                // toLong.
                it[3] = cursor.getLong(3)!!
                it[4] = cursor.getString(4)
                it[5] = cursor.getString(5)
                it[6] = cursor.getString(6)
                it[7] = cursor.getString(7)
                it[8] = cursor.getString(8)
                it[9] = cursor.getString(9)
                it[10] = cursor.getString(10)
                it[11] = cursor.getString(11)
                it[12] = cursor.getString(12)
                it[13] = cursor.getString(13)
                it[14] = cursor.getString(14)
                // Nullable integers stay Long? and keep NULL as null.
                it[15] = cursor.getLong(15)
                it[16] = cursor.getLong(16)
                it[17] = cursor.getString(17)!!
                it[18] = cursor.getString(18)
                it[19] = cursor.getString(19)
                it[20] = cursor.getString(20)
                it[21] = cursor.getString(21)
                it[22] = cursor.getString(22)
                it[23] = cursor.getString(23)
                it[24] = cursor.getString(24)
                it[25] = cursor.getString(25)
                it[26] = cursor.getString(26)
                it[27] = cursor.getString(27)
                it[28] = cursor.getString(28)
                // Only exactly 1 becomes true. A 0 or any other value, such as 2, becomes false,
                // and NULL stays null.
                it[29] = cursor.getLong(29)?.let { it == 1L }
                it[30] = cursor.getLong(30)?.let { it == 1L }
                it[31] = cursor.getLong(31)?.let { it == 1L }
                it[32] = cursor.getString(32)
                it[33] = cursor.getString(33)
                it[34] = cursor.getString(34)
                it[35] = cursor.getString(35)
                it[36] = cursor.getString(36)
                it[37] = cursor.getString(37)
                it[38] = cursor.getString(38)
                it[39] = cursor.getLong(39)
                it[40] = cursor.getLong(40)
                it[41] = cursor.getString(41)
                it[42] = cursor.getString(42)
                it[43] = cursor.getString(43)
                it[44] = cursor.getString(44)
                it[45] = cursor.getString(45)
                it[46] = cursor.getLong(46)?.let { it == 1L }
                it[47] = cursor.getLong(47)?.let { it == 1L }
                it[48] = cursor.getLong(48)?.let { it == 1L }
                it[49] = cursor.getString(49)
                it[50] = cursor.getString(50)
                it[51] = cursor.getString(51)
                it[52] = cursor.getLong(52)
                it[53] = cursor.getString(53)
                it[54] = cursor.getLong(54)?.let { it == 1L }
                it[55] = cursor.getString(55)
                it[56] = cursor.getString(56)
                it[57] = cursor.getString(57)
                it[58] = cursor.getString(58)
                it[59] = cursor.getString(59)
                it[60] = cursor.getString(60)
                it[61] = cursor.getString(61)
                // Last of the 63 slots. arrayOfNulls(63) sizes the array to the factory's arity,
                // and the spread copies it into the vararg call.
                it[62] = cursor.getLong(62)
            },
        )
}
