/*
 * Creates a TicketDetailsEntity from exactly 63 positional values, as produced by
 * TicketRowCursorMapperAlt, by casting each slot to the constructor parameter type at the same
 * position. The required slots are 0, 1, 2, 3 and 17. The Booleans at 29 to 31, 46 to 48 and 54
 * must already be converted from integers, since the casts do no conversion.
 */
package app.tickets.db

import app.booking.TicketDetailsEntity

internal object TicketRowFactoryAlt : kotlin.jvm.functions.FunctionN<TicketDetailsEntity> {
    /**
     * Must stay 63, because it matches the size check below and the number of constructor
     * arguments.
     */
    override val arity: Int = 63

    override fun invoke(vararg rawArgs: kotlin.Any?): TicketDetailsEntity {
        // A wrong count throws IllegalArgumentException with the message below, for example 64
        // values when a mapper gains a column that this factory lacks.
        if (rawArgs.size != 63) {
            kotlin.require(rawArgs.size == 63) { "Expected 63 arguments" }
        }

        // A cast throws on a mismatch, such as a String where a Boolean? is expected or a null at
        // a required index. Index 3 converts any Number with toLong, so 7 stored as an Int yields
        // 7L. The Long? slots 15, 16, 39, 40, 52 and 62 accept only a Long or null.
        return TicketDetailsEntity(
            rawArgs[0] as kotlin.String,
            rawArgs[1] as kotlin.String,
            rawArgs[2] as kotlin.String,
            (rawArgs[3] as kotlin.Number).toLong(),
            rawArgs[4] as kotlin.String?,
            rawArgs[5] as kotlin.String?,
            rawArgs[6] as kotlin.String?,
            rawArgs[7] as kotlin.String?,
            rawArgs[8] as kotlin.String?,
            rawArgs[9] as kotlin.String?,
            rawArgs[10] as kotlin.String?,
            rawArgs[11] as kotlin.String?,
            rawArgs[12] as kotlin.String?,
            rawArgs[13] as kotlin.String?,
            rawArgs[14] as kotlin.String?,
            rawArgs[15] as kotlin.Long?,
            rawArgs[16] as kotlin.Long?,
            rawArgs[17] as kotlin.String,
            rawArgs[18] as kotlin.String?,
            rawArgs[19] as kotlin.String?,
            rawArgs[20] as kotlin.String?,
            rawArgs[21] as kotlin.String?,
            rawArgs[22] as kotlin.String?,
            rawArgs[23] as kotlin.String?,
            rawArgs[24] as kotlin.String?,
            rawArgs[25] as kotlin.String?,
            rawArgs[26] as kotlin.String?,
            rawArgs[27] as kotlin.String?,
            rawArgs[28] as kotlin.String?,
            rawArgs[29] as kotlin.Boolean?,
            rawArgs[30] as kotlin.Boolean?,
            rawArgs[31] as kotlin.Boolean?,
            rawArgs[32] as kotlin.String?,
            rawArgs[33] as kotlin.String?,
            rawArgs[34] as kotlin.String?,
            rawArgs[35] as kotlin.String?,
            rawArgs[36] as kotlin.String?,
            rawArgs[37] as kotlin.String?,
            rawArgs[38] as kotlin.String?,
            rawArgs[39] as kotlin.Long?,
            rawArgs[40] as kotlin.Long?,
            rawArgs[41] as kotlin.String?,
            rawArgs[42] as kotlin.String?,
            rawArgs[43] as kotlin.String?,
            rawArgs[44] as kotlin.String?,
            rawArgs[45] as kotlin.String?,
            rawArgs[46] as kotlin.Boolean?,
            rawArgs[47] as kotlin.Boolean?,
            rawArgs[48] as kotlin.Boolean?,
            rawArgs[49] as kotlin.String?,
            rawArgs[50] as kotlin.String?,
            rawArgs[51] as kotlin.String?,
            rawArgs[52] as kotlin.Long?,
            rawArgs[53] as kotlin.String?,
            rawArgs[54] as kotlin.Boolean?,
            rawArgs[55] as kotlin.String?,
            rawArgs[56] as kotlin.String?,
            rawArgs[57] as kotlin.String?,
            rawArgs[58] as kotlin.String?,
            rawArgs[59] as kotlin.String?,
            rawArgs[60] as kotlin.String?,
            rawArgs[61] as kotlin.String?,
            rawArgs[62] as kotlin.Long?,
        )
    }
}
