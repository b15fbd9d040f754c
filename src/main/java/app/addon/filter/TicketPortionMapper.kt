/*
 * Converts between the order-side TicketPortion and the ticket model's Ticket.TicketPortion, in
 * both directions.
 */
package app.addon.filter

import app.order.TicketPortion
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket

class TicketPortionMapper {
    /**
     * NONE has no model counterpart, so it maps to null.
     */
    fun toTicketPortion(ticketPortion: TicketPortion): Ticket.TicketPortion? =
        when (ticketPortion) {
            TicketPortion.OUTWARD -> Ticket.TicketPortion.OUT
            TicketPortion.RETURN -> Ticket.TicketPortion.RTN
            TicketPortion.SINGLE -> Ticket.TicketPortion.SGL
            TicketPortion.NONE -> null
        }

    /**
     * Null, and any model value other than OUT, RTN or SGL, falls back to NONE, so NONE survives a
     * round trip through null.
     */
    fun toPortionType(portion: Ticket.TicketPortion?): TicketPortion = when (portion) {
        Ticket.TicketPortion.OUT -> TicketPortion.OUTWARD
        Ticket.TicketPortion.RTN -> TicketPortion.RETURN
        Ticket.TicketPortion.SGL -> TicketPortion.SINGLE
        else -> TicketPortion.NONE
    }
}
