/*
 * Converts a timestamp in yyyy-MM-dd'T'HH:mm:ss form into a short dd MMM yy string, using the US
 * locale for both formats.
 */
package app.garvoria

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {

    fun formatDate(dateString: String): String? {
        var result: String? = null
        try {
            val oldFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            // The text only has to match from its start, so parse ignores any trailing text, such
            // as a zone suffix.
            val parse = oldFormat.parse(dateString)
            val newFormat = SimpleDateFormat("dd MMM yy", Locale.US)
            result = newFormat.format(parse)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The result stays null if parsing fails, so bad input gives null instead of an exception.
        return result
    }
}
