package util

import java.util.Calendar

/** Date checks of the journey search. */
object DateHelper {
    /** No date, or a calendar left at the epoch (built but never given a date). */
    @JvmStatic
    fun isUnset(calendar: Calendar?): Boolean = calendar == null || calendar.timeInMillis == 0L
}
