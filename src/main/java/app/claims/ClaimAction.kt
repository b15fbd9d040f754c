/*
 * Parses claim action strings into enum constants, each with a priority number used to rank
 * actions against each other.
 */
package app.claims

enum class ClaimAction(val value: String, val priority: Int) {
    SUBMIT_ADR(value = "SUBMIT_ADR", priority = 1),
    UPDATE_INFO(value = "UPDATE_INFO", priority = 2),
    APPEAL_CLAIM(value = "APPEAL_CLAIM", priority = 3),
    VIEW_CLAIM(value = "VIEW_CLAIM", priority = 4),
    ;

    companion object {
        private val map: Map<String, ClaimAction> by lazy {
            ClaimAction.values().associateBy(ClaimAction::value)
        }

        /**
         * A null or unrecognised string returns null rather than throwing.
         */
        fun findByValue(value: String?): ClaimAction? = map[value]
    }
}
