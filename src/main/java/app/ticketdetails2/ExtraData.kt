package app.ticketdetails2

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView.TicketExtraData
import com.southwesttrains.journeyplanner.R

/** A ticket extra (delivery, bike, PlusBus, travelcard) as a row of the review list. */
data class ExtraData(val extraData: TicketExtraData?) : TicketDetailsData(R.layout.item_ticket_details_extra) {
    override fun getItemId(): String? = extraData?.title
}
