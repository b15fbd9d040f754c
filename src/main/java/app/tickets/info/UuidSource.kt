package app.tickets.info

/**
 * Gives the id that ties one screen's searches together.
 */
interface UuidSource {
    fun getCurrentUuid(): String
}
