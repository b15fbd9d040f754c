/*
 * Parses claim status strings into enum constants through a lookup map that is built lazily and
 * keyed by each constant's value.
 */
package app.claims

enum class ClaimStatus(val value: String) {
    ADR_READY(value = "ADR_READY"),
    PROCESSING(value = "PROCESSING"),
    AWAITING_INFORMATION(value = "AWAITING_INFORMATION"),
    APPROVED(value = "APPROVED"),
    PAID(value = "PAID"),
    UNSUCCESSFUL(value = "UNSUCCESSFUL"),
    ;

    companion object {
        private val map: Map<String, ClaimStatus> by lazy {
            ClaimStatus.values().associateBy(ClaimStatus::value)
        }

        /**
         * The match is exact, so "ADR_READY" gives ADR_READY but "adr_ready" or null gives null.
         */
        fun findByValue(value: String?): ClaimStatus? = map[value]
    }
}
