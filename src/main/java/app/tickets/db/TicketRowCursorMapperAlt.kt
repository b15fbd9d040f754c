/*
 * Builds a T from the current cursor row by filling a 63-slot array column by column and passing
 * it to a 63-argument factory with the spread operator. The array index equals both the column
 * index and the argument position. Each slot's type matches TicketRowFactoryAlt's cast at that
 * index, so a column that is added or moved must be changed in both places.
 */
package app.tickets.db

import com.squareup.sqldelight.db.SqlCursor

internal class TicketRowCursorMapperAlt<T : Any>(
    private val factory: kotlin.jvm.functions.FunctionN<T>,
) : (SqlCursor) -> T {
    // Boolean columns are stored as 1/0 integers.
    override fun invoke(cursor: SqlCursor): T {
        // A slot not set below would stay null, and every index from 0 to 62 is assigned.
        val args = arrayOfNulls<Any>(63)
        // A NULL in column 0, 1, 2, 3 or 17 throws here through !!, before any object is built.
        args[0] = cursor.getString(0)!!
        args[1] = cursor.getString(1)!!
        args[2] = cursor.getString(2)!!
        args[3] = cursor.getLong(3)!!
        args[4] = cursor.getString(4)
        args[5] = cursor.getString(5)
        args[6] = cursor.getString(6)
        args[7] = cursor.getString(7)
        args[8] = cursor.getString(8)
        args[9] = cursor.getString(9)
        args[10] = cursor.getString(10)
        args[11] = cursor.getString(11)
        args[12] = cursor.getString(12)
        args[13] = cursor.getString(13)
        args[14] = cursor.getString(14)
        args[15] = cursor.getLong(15)
        args[16] = cursor.getLong(16)
        args[17] = cursor.getString(17)!!
        args[18] = cursor.getString(18)
        args[19] = cursor.getString(19)
        args[20] = cursor.getString(20)
        args[21] = cursor.getString(21)
        args[22] = cursor.getString(22)
        args[23] = cursor.getString(23)
        args[24] = cursor.getString(24)
        args[25] = cursor.getString(25)
        args[26] = cursor.getString(26)
        args[27] = cursor.getString(27)
        args[28] = cursor.getString(28)
        // getLong returns null for NULL, which stays null. A value of 1 maps to true, and every
        // other number, including 2 or -1, maps to false.
        args[29] = cursor.getLong(29)?.let { it == 1L }
        args[30] = cursor.getLong(30)?.let { it == 1L }
        args[31] = cursor.getLong(31)?.let { it == 1L }
        args[32] = cursor.getString(32)
        args[33] = cursor.getString(33)
        args[34] = cursor.getString(34)
        args[35] = cursor.getString(35)
        args[36] = cursor.getString(36)
        args[37] = cursor.getString(37)
        args[38] = cursor.getString(38)
        args[39] = cursor.getLong(39)
        args[40] = cursor.getLong(40)
        args[41] = cursor.getString(41)
        args[42] = cursor.getString(42)
        args[43] = cursor.getString(43)
        args[44] = cursor.getString(44)
        args[45] = cursor.getString(45)
        args[46] = cursor.getLong(46)?.let { it == 1L }
        args[47] = cursor.getLong(47)?.let { it == 1L }
        args[48] = cursor.getLong(48)?.let { it == 1L }
        args[49] = cursor.getString(49)
        args[50] = cursor.getString(50)
        args[51] = cursor.getString(51)
        // Kept as a nullable Long, since the factory casts this slot to Long?.
        args[52] = cursor.getLong(52)
        args[53] = cursor.getString(53)
        args[54] = cursor.getLong(54)?.let { it == 1L }
        args[55] = cursor.getString(55)
        args[56] = cursor.getString(56)
        args[57] = cursor.getString(57)
        args[58] = cursor.getString(58)
        args[59] = cursor.getString(59)
        args[60] = cursor.getString(60)
        args[61] = cursor.getString(61)
        args[62] = cursor.getLong(62)
        // The spread copies args into the vararg, and the factory rejects any count other than 63.
        return factory(*args)
    }
}
