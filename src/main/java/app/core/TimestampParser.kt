/*
 * Converts API date strings to Instants and back. Full instant strings are parsed directly.
 * Date-only strings become local midnight. A string that fails to parse prints its stack trace and
 * returns null.
 */
package app.core

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

object TimestampParser {

    // Date-only strings are taken as midnight in the current time zone
    private fun parseShortDate(dateString: String): Instant? {
        val date = try {
            LocalDate.parse(dateString)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }
        return LocalDateTime(date, LocalTime(0, 0, 0, 0)).toInstant(TimeZone.currentSystemDefault())
    }

    fun parseDateTime(dateString: String?): Instant? {
        // Null, empty and the fixed 0001-01-01T00:00:00Z value all return null without any parse
        // attempt.
        if (dateString.isNullOrEmpty() || dateString == "0001-01-01T00:00:00Z") return null
        // A string of ten characters or fewer, such as yyyy-MM-dd, is treated as date-only. Longer
        // text goes to Instant.parse.
        return if (dateString.length <= 10) parseShortDate(dateString) else
            try {
                Instant.parse(dateString)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
    }

    fun formatDateTime(ticketDate: Instant?): String? = ticketDate?.toString()
}
