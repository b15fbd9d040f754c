/*
 * Builds a TicketDetailsEntity from 63 untyped values, as passed by a positional cursor mapper
 * such as TicketRowCursorMapper. It checks the count, then casts each value by index to the type
 * of the matching constructor parameter and passes the values in order. Indexes 0, 1, 2, 3 and 17
 * must be non-null, and every other slot accepts null.
 */
package app.tickets.db

import app.booking.TicketDetailsEntity

internal object TicketRowFactory : kotlin.jvm.functions.FunctionN<TicketDetailsEntity> {
    /**
     * Reports 63 to callers of FunctionN. It must equal the size checked in invoke and the number
     * of constructor arguments.
     */
    override val arity: Int = 63

    override fun invoke(vararg args: kotlin.Any?): TicketDetailsEntity {
        // Any count other than 63 fails the require with an IllegalArgumentException, for example
        // 62 values from a mapper that is missing a column.
        if (args.size != 63) {
            kotlin.require(args.size == 63) {
                "Expected 63 arguments"
            }
        }
        // A wrong-typed value at any index throws ClassCastException, and a null in a non-null
        // slot also throws. Index 3 is the exception among the integer slots: it accepts any
        // Number, so an Int 7 becomes 7L. The Long? slots need a boxed Long, so an Integer there
        // fails.
        return TicketDetailsEntity(
            args[0] as kotlin.String,
            args[1] as kotlin.String,
            args[2] as kotlin.String,
            (args[3] as kotlin.Number).toLong(),
            args[4] as kotlin.String?,
            args[5] as kotlin.String?,
            args[6] as kotlin.String?,
            args[7] as kotlin.String?,
            args[8] as kotlin.String?,
            args[9] as kotlin.String?,
            args[10] as kotlin.String?,
            args[11] as kotlin.String?,
            args[12] as kotlin.String?,
            args[13] as kotlin.String?,
            args[14] as kotlin.String?,
            args[15] as kotlin.Long?,
            args[16] as kotlin.Long?,
            args[17] as kotlin.String,
            args[18] as kotlin.String?,
            args[19] as kotlin.String?,
            args[20] as kotlin.String?,
            args[21] as kotlin.String?,
            args[22] as kotlin.String?,
            args[23] as kotlin.String?,
            args[24] as kotlin.String?,
            args[25] as kotlin.String?,
            args[26] as kotlin.String?,
            args[27] as kotlin.String?,
            args[28] as kotlin.String?,
            args[29] as kotlin.Boolean?,
            args[30] as kotlin.Boolean?,
            args[31] as kotlin.Boolean?,
            args[32] as kotlin.String?,
            args[33] as kotlin.String?,
            args[34] as kotlin.String?,
            args[35] as kotlin.String?,
            args[36] as kotlin.String?,
            args[37] as kotlin.String?,
            args[38] as kotlin.String?,
            args[39] as kotlin.Long?,
            args[40] as kotlin.Long?,
            args[41] as kotlin.String?,
            args[42] as kotlin.String?,
            args[43] as kotlin.String?,
            args[44] as kotlin.String?,
            args[45] as kotlin.String?,
            args[46] as kotlin.Boolean?,
            args[47] as kotlin.Boolean?,
            args[48] as kotlin.Boolean?,
            args[49] as kotlin.String?,
            args[50] as kotlin.String?,
            args[51] as kotlin.String?,
            args[52] as kotlin.Long?,
            args[53] as kotlin.String?,
            args[54] as kotlin.Boolean?,
            args[55] as kotlin.String?,
            args[56] as kotlin.String?,
            args[57] as kotlin.String?,
            args[58] as kotlin.String?,
            args[59] as kotlin.String?,
            args[60] as kotlin.String?,
            args[61] as kotlin.String?,
            args[62] as kotlin.Long?,
        )
    }
}
