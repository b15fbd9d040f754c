package app.core

import c30.d_2
import c30.g_2
import c30.i_2
import c30.j_2
import c30.k_2
import c30.l_2

object TimestampParser {

    // Date-only strings are taken as midnight in the current time zone
    private fun parseShortDate(dateString: String): d_2? {
        val date = try {
            g_2.Companion.a(dateString)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }
        return l_2.a(i_2(date, j_2(0, 0, 0, 0)), k_2.Companion.a())
    }

    /**
     * Returns null for null, empty or unparsable input, and for the year-one epoch string
     * "0001-01-01T00:00:00Z".
     */
    fun parseDateTime(dateString: String?): d_2? {
        if (dateString.isNullOrEmpty() || dateString == "0001-01-01T00:00:00Z") return null
        // Strings of ten characters or fewer take the date-only path, e.g. "2020-05-01"; longer
        // ones are parsed as a full instant.
        return if (dateString.length <= 10) parseShortDate(dateString) else
            try {
                d_2.Companion.f(dateString)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
    }

    fun formatDateTime(ticketDate: d_2?): String? = ticketDate?.toString()
}
