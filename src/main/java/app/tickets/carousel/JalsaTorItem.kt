/*
 * Carousel entry that pairs one unified ticket with its barcode, its service and an excess flag,
 * and draws with the view_carousel_ticket layout. JalsaTorViewHolder reads all four fields in
 * bind.
 */
package app.tickets.carousel

import recyclerview.BaseSeatItem
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.southwesttrains.journeyplanner.R

class JalsaTorItem(
    val unifiedTicket: UnifiedTicket,
    val barcode: Barcode,
    val service: TicketService,
    val isExcess: Boolean
) : BaseSeatItem() {

    override val layoutId = R.layout.view_carousel_ticket
}
