package app.config

import kotlinx.datetime.Instant
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours

/**
 * Date checks of the wallet's tickets against the current time.
 */
class TimeWindowChecker(private val currentTimeProvider: CurrentTimeMillisProvider) {

    private fun now(): Instant = Instant.fromEpochMilliseconds(currentTimeProvider.currentEpochMillis)

    /**
     * True while [date], moved on by [days] days, is still ahead of now: a ticket ending then is
     * still current. A missing date gives false.
     */
    fun hasStarted(date: Instant?, days: Int): Boolean =
        date != null && now() < date + days.days

    /**
     * True when now lies between [startDate] less [hoursBefore] hours and [endDate] plus
     * [hoursAfter] hours; a missing bound is taken from the other one. Both missing gives false.
     */
    fun isWithinWindow(endDate: Instant?, startDate: Instant?, hoursBefore: Int, hoursAfter: Int): Boolean {
        val start = startDate ?: endDate ?: return false
        val end = endDate ?: start
        return now() in (start - hoursBefore.hours)..(end + hoursAfter.hours)
    }
}
