/*
 * Sets the original search inside a result's data from a ticket's adult and child counts, then
 * returns that same result object.
 */
package app.caldalor

import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import kotlin.jvm.internal.Lambda

internal object ApplyUnifiedSearch : Lambda<SelvoDorResult>(2), Function2<UnifiedTicket, SelvoDorResult, SelvoDorResult> {
    // Rebuilds a single-journey original search from the ticket's passenger counts
    override fun invoke(unifiedTicket: UnifiedTicket, result: SelvoDorResult): SelvoDorResult {
        val data = result.data
        // With null data nothing is built and the result passes through unchanged.
        if (data != null) {
            // The flag is true only when adults plus children exceed one: 1 adult and 1 child give
            // 2, so true; a lone adult gives false.
            val search = OriginalSearch(
                "Single",
                unifiedTicket.adults + unifiedTicket.children > 1,
                null,
                null,
                listOf(
                    GarvoriaPassengerGroups(
                        adults = unifiedTicket.adults,
                        children = unifiedTicket.children
                    )
                )
            )
            data.originalSearch = search
        }
        return result
    }
}
