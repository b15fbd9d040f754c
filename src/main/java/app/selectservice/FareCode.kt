package app.selectservice

/**
 * Linear scan that returns the first TicketType2 whose value equals this string, or null if none
 * matches.
 */
fun String.findByCode(): TicketType2? {
    TicketType2.values().forEach {
        if (it.value == this) return it
    }

    return null
}
