package datetime

import app.di7.AppContextHolder
import com.southwesttrains.journeyplanner.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateTimeUtils {

    /** The current time, as a calendar in the device's zone. */
    @JvmStatic
    fun now(): Calendar = Calendar.getInstance()

    const val SECOND = 1000L
    const val MINUTE = 60 * SECOND
    const val HOUR = 60 * MINUTE
    const val DAY = 24 * HOUR

    /** Times are picked in steps of this many minutes. */
    private const val STEP_MINUTES = 5

    /** How far ahead journeys can be planned and booked: 40 weeks. */
    private const val MAX_DAYS_AHEAD = 280

    private const val DATE_KEY = "yyyy-MM-dd"
    private const val CALENDAR_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    private fun format(pattern: String, calendar: Calendar): String =
        SimpleDateFormat(pattern, Locale.UK).apply { timeZone = calendar.timeZone }.format(calendar.time)

    private fun parse(pattern: String, text: String): Calendar =
        Calendar.getInstance().apply { time = SimpleDateFormat(pattern, Locale.UK).parse(text)!! }

    private fun string(resId: Int, vararg args: Any): String = AppContextHolder.appContext.getString(resId, *args)

    @JvmStatic
    fun currentCalendar(): Calendar = now()

    @JvmStatic
    fun getCalendar(): Calendar = now()

    /** The start (midnight) of the current day. */
    @JvmStatic
    fun today(): Calendar = now().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** The earliest date a picker offers: today. */
    @JvmStatic
    fun getMinimumDate(): Calendar = today()

    /** The latest date a picker offers: [MAX_DAYS_AHEAD] days from today. */
    @JvmStatic
    fun maximumDate(): Calendar = today().apply { add(Calendar.DATE, MAX_DAYS_AHEAD) }

    /** A minute rounded to the nearest five-minute step; 58 and 59 give 60. */
    @JvmStatic
    fun roundToFiveMinutes(minute: Int): Int = (minute + STEP_MINUTES / 2) / STEP_MINUTES * STEP_MINUTES

    /** Now, moved on to the next five-minute step (10:31:20 gives 10:35:00; 10:35:00 stays). */
    @JvmStatic
    fun getNowAtInterval(): Calendar = now().apply {
        val exact = get(Calendar.MINUTE) % STEP_MINUTES == 0 && get(Calendar.SECOND) == 0 && get(Calendar.MILLISECOND) == 0
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        if (!exact) add(Calendar.MINUTE, STEP_MINUTES - get(Calendar.MINUTE) % STEP_MINUTES)
    }

    @JvmStatic
    fun isInPast(calendar: Calendar): Boolean = calendar.before(now())

    /** Later than now but before the next time step that can be picked. */
    @JvmStatic
    fun isTooSoon(calendar: Calendar): Boolean = !isInPast(calendar) && calendar.before(getNowAtInterval())

    @JvmStatic
    fun isBefore(calendar: Calendar, other: Calendar): Boolean = calendar.before(other)

    @JvmStatic
    fun isAfter(calendar: Calendar, other: Calendar): Boolean = calendar.after(other)

    @JvmStatic
    fun isSameDay(calendar: Calendar?, other: Calendar?): Boolean =
        calendar != null && other != null &&
            calendar.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
            calendar.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

    @JvmStatic
    fun isToday(calendar: Calendar?): Boolean = isSameDay(calendar, now())

    /** Same hour and minute, whatever the day. */
    @JvmStatic
    fun isSameTime(calendar: Calendar?, other: Calendar?): Boolean =
        calendar != null && other != null &&
            calendar.get(Calendar.HOUR_OF_DAY) == other.get(Calendar.HOUR_OF_DAY) &&
            calendar.get(Calendar.MINUTE) == other.get(Calendar.MINUTE)

    /** Same day, hour and minute; two missing dates count as the same. */
    @JvmStatic
    fun isSameDateTime(calendar: Calendar?, other: Calendar?): Boolean =
        (calendar == null && other == null) || (isSameDay(calendar, other) && isSameTime(calendar, other))

    /** The day as a key ("2026-12-14"), read back by [fromDateKey]. */
    @JvmStatic
    fun toDateKey(calendar: Calendar): String = format(DATE_KEY, calendar)

    /** The start of the day a [toDateKey] key names. */
    @JvmStatic
    fun fromDateKey(key: String): Calendar = parse(DATE_KEY, key)

    /** The whole instant as text, read back exactly by [parseCalendar]. */
    @JvmStatic
    fun formatCalendar(calendar: Calendar): String = format(CALENDAR_FORMAT, calendar)

    @JvmStatic
    fun parseCalendar(text: String): Calendar = parse(CALENDAR_FORMAT, text)

    /** "Mon 14 Dec" */
    @JvmStatic
    fun formatDayLabel(calendar: Calendar): String = format("EEE d MMM", calendar)

    /** "14/12/2026" */
    @JvmStatic
    fun formatDayMonthAndYearDigits(calendar: Calendar): String = format("dd/MM/yyyy", calendar)

    /** "Mon 14 Dec 2026, 10:35"; a missing date fails. */
    @JvmStatic
    fun formatDateTime(calendar: Calendar?): String = format("EEE d MMM yyyy, HH:mm", requireNotNull(calendar))

    /** "Monday 14 December 2026" in the long form, "Mon 14 Dec" in the short one. */
    @JvmStatic
    fun formatDisplayDate(calendar: Calendar, isLongFormat: Boolean): String =
        format(if (isLongFormat) "EEEE d MMMM yyyy" else "EEE d MMM", calendar)

    /** "Depart after 10:35, Mon 14 Dec" or "Arrive by 10:35, Mon 14 Dec". */
    @JvmStatic
    fun buildPellaLiaString(calendar: Calendar, isDepartAfter: Boolean, isLongFormat: Boolean): String =
        string(
            if (isDepartAfter) R.string.date_time_depart_after else R.string.date_time_arrive_by,
            format("HH:mm", calendar), formatDisplayDate(calendar, isLongFormat)
        )

    /** The chosen date of a changed single or season journey, as its filter shows it. */
    @JvmStatic
    fun buildFilterTextFromDateSingleSeasonChangeDate(calendar: Calendar): String =
        buildPellaLiaString(calendar, true, false)

    /** "Now" without a time; else "Leave at 10:35" or "Arrive by 10:35". */
    @JvmStatic
    fun formatTime(time: Calendar?, isLeaveAt: Boolean): String = when {
        time == null -> string(R.string.dialog_time_picker_now)
        isLeaveAt -> string(R.string.date_time_leave_at, format("HH:mm", time))
        else -> string(R.string.date_time_arrive_by_time, format("HH:mm", time))
    }

    /** "Leaving now", or "Leaving 10:35, Mon 14 Dec". */
    @JvmStatic
    fun formatLeavingTime(calendar: Calendar?): String =
        if (calendar == null) string(R.string.date_time_leaving_now)
        else string(R.string.date_time_leaving_at, format("HH:mm", calendar), formatDayLabel(calendar))
}
