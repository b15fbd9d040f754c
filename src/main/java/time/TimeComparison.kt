package time

import java.util.Calendar

/** Compares two times where either may be missing; a missing one is neither before nor after. */
object TimeComparison {
    fun isAfter(time: Calendar?, other: Calendar?): Boolean = time != null && other != null && time.after(other)

    fun isBefore(time: Calendar?, other: Calendar?): Boolean = time != null && other != null && time.before(other)
}
