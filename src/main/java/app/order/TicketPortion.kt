package app.order

/**
 * A portion of a ticket.
 *
 * @property OUTWARD The outward portion.
 * @property RETURN The return portion.
 * @property SINGLE A single ticket.
 * @property NONE The ticket has no portion.
 */
enum class TicketPortion(val value: String) {
    OUTWARD("OUT"),
    RETURN("RTN"),
    SINGLE("SGL"),
    /**
     * Null, "_" and any unmatched string all come back as NONE, so fromValue never returns null.
     */
    NONE("_");

    companion object {
        private val map by lazy { values().associateBy { it.value } }

        /** Returns the portion with the given [value], or [NONE] if there is none. */
        fun fromValue(value: String?): TicketPortion = map[value] ?: NONE
    }
}
