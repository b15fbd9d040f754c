/*
 * Declares two ways to fetch ticket data: a ticket as an RxJava Single, and attributes by a
 * suspending call that may return null.
 */
package app.tickets.api

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Attributes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import io.reactivex.Single

interface TicketAttributesApi {
    /**
     * The Single delivers either one ticket or an error.
     */
    fun observeTicket(ow2: String, str: String): Single<UnifiedTicket>

    /**
     * Suspending call in the Kotlin coroutine style.
     */
    suspend fun fetchAttributes(ow: String): Attributes?
}
