/*
 * Works out a ticket's state from its validity window and status, maps status strings to
 * TicketStatus, and tests whether a date lies at most 28 days in the past.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import com.selridex.app.model.TicketState
import com.selridex.app.model.TicketStatus
import org.threeten.bp.LocalDateTime
import java.util.Date

object TicketUtils {
    private const val DAYS_28 = 28L;

    @JvmStatic
    fun getTicketState(
        validFromTime: Long,
        validUntilTime: Long,
        status: TicketStatus
    ): TicketState {
        val currentTimeMillis = Date().time

        // Status is checked first, so a CANCELLED ticket inside its window is EXPIRED. Both bounds
        // are inclusive: a window of 1000–2000 gives READY at 1500 or 2000 and FUTURE at 500.
        return when {
            status != TicketStatus.ACTIVE -> TicketState.EXPIRED
            (validFromTime <= currentTimeMillis && currentTimeMillis <= validUntilTime) -> TicketState.READY
            (currentTimeMillis < validFromTime) -> TicketState.FUTURE
            else -> TicketState.EXPIRED
        }
    }

    @JvmStatic
    fun getTicketStatus(status: String?): TicketStatus = when (status) {
        // Null and unrecognised strings both map to ACTIVE.
        null -> TicketStatus.ACTIVE
        TicketStatus.CANCELLED.status -> TicketStatus.CANCELLED
        TicketStatus.REFUNDED.status -> TicketStatus.REFUNDED
        else -> TicketStatus.ACTIVE
    }

    @JvmStatic
    fun hasExpiredLessThanOr28DaysAgo(date: LocalDateTime?): Boolean = when {
        date != null -> LocalDateTime.now().minusDays(DAYS_28)
            .let { !date.isBefore(it) }
        else -> false
    }
}
