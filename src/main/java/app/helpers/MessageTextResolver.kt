package app.helpers

import com.selridex.app.model.TicketState
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BaseTicket
import java.util.concurrent.TimeUnit

object MessageTextResolver {

    /** The first whole number in a service's message ("Only 3 left at this price" gives 3). */
    @JvmStatic
    fun parseNumber(messageText: String?): Int? =
        messageText?.let { Regex("\\d+").find(it)?.value?.toIntOrNull() }

    /** The message, or the general word on limited advance fares when the service has none. */
    @JvmStatic
    fun orDefault(messageText: String?, resourceProvider: app.config2.ResourceProvider): String =
        messageText ?: resourceProvider.getString(com.southwesttrains.journeyplanner.R.string.ticket_selection_advance_fare_default_message)

    /** Booking references expired long ago (first) and all expired ones (second). */
    class ExpiredRefs(private val old: MutableSet<String>, private val all: MutableSet<String>) {
        fun first() = old
        fun second() = all
    }

    /**
     * A booking counts as expired when every ticket of it is EXPIRED; as expired long ago when,
     * besides, every ticket stopped being valid more than expiredPeriodInDays days ago.
     */
    @JvmStatic
    fun findExpiredBookingRefs(tickets: List<BaseTicket>, expiredPeriodInDays: Long): ExpiredRefs {
        val cutoff = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(expiredPeriodInDays)
        val byBooking = tickets.filter { it.bookingReference != null }.groupBy { it.bookingReference!! }
        val all = byBooking.filterValues { list -> list.all { it.state == TicketState.EXPIRED } }.keys
        val old = all.filter { ref -> byBooking.getValue(ref).all { it.validToMillis < cutoff } }
        return ExpiredRefs(old.toMutableSet(), all.toMutableSet())
    }
}
