/*
 * Parses ticket identifier type strings into enum constants, keyed by the value string rather than
 * the constant name.
 */
package app.claims

enum class TicketIdentifierType(val value: String) {
    E_TICKET(value = "UTN"),
    TOD(value = "-"),
    SMARTCARD_ITSO(value = "ISRN"),
    ;

    companion object {
        private val map: Map<String, TicketIdentifierType> by lazy {
            TicketIdentifierType.values().associateBy(TicketIdentifierType::value)
        }

        /**
         * For example, "UTN" returns E_TICKET, while "E_TICKET" returns null.
         */
        fun findByValue(value: String?): TicketIdentifierType? = map[value]
    }
}
