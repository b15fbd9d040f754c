package app.order

/**
 * Each type carries a display string and a sort order, and SINGLE and RETURN share order 1.
 */
enum class KmmTicketType(val value: String, val order: Int) {
    SINGLE("Single", 1),
    RETURN("Return", 1),
    SEASON_NORMAL("Season", 2),
    SEASON_FLEXI("Flexi", 3),
    UNRECOGNISED("Unrecognised", 4);

    val isSeason: Boolean
        get() =
            when (this) {
                SEASON_FLEXI, SEASON_NORMAL -> true
                SINGLE, RETURN, UNRECOGNISED -> false
            }

    companion object {
        /**
         * The map is built on first use from each value string to its entry, so lookups must match
         * the string exactly.
         */
        private val map by lazy { values().associateBy(KmmTicketType::value) }

        // Unknown values map to UNRECOGNISED; a null value stays null.
        fun parse(value: String?): KmmTicketType? {
            return value?.let { map[it] ?: UNRECOGNISED }
        }
    }
}
