/*
 * Builds a label from fares and ticket types and stores it in the shared AtomicReference; callers
 * read that reference after invoking, since nothing is returned.
 */
package app.renmerio

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.TicketTypeInfo
import java.util.concurrent.atomic.AtomicReference

internal class FareLabelFormatter(
    private val result: AtomicReference<String?>,
    private val presenter: RalriLinConfirmationPresenter
) : (List<FareData>, List<TicketTypeInfo>) -> Unit {

    override fun invoke(fares: List<FareData>, ticketTypes: List<TicketTypeInfo>) {
        joinFareLabels(fares, ticketTypes)
    }

    private fun joinFareLabels(fares: List<FareData>, ticketTypes: List<TicketTypeInfo>) {
        val lookup = ticketTypes.map { it.code to it.description }.toMap()
        // Fares without a ticket type are dropped, and repeated type-and-prefix pairs collapse to
        // one.
        val combos = fares.mapNotNull { fare -> fare.ticketType?.let { it to fare.getTicketPrefix(presenter.resources) } }.distinct()
        // Types with no description are skipped, so an empty result stores an empty string.
        val labels = combos.mapNotNull { (type, prefix) -> lookup[type]?.let { prefix + it } }
        result.set(labels.joinToString(separator = " & "))
    }
}
