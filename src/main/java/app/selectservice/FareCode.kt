package app.selectservice

/**
 * Linear scan that returns the first TicketType whose value equals this string, or null if none
 * matches.
 */
fun String.findByCode(): TicketType? {
    TicketType.values().forEach {
        if (it.value == this) return it
    }

    return null
}
