/*
 * Fills a journey-description header: title and noChange share the header line, and the date goes
 * in the body.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData
import app.ui.binding3.JourneyDescriptionBinding
import app.ui.adapters.BaseViewHolder

class DetailViewHolder(
    private val binding: JourneyDescriptionBinding
) : BaseViewHolder<TicketDetailsData.JourneyDescriptionHeaderData>(binding.root) {

    override fun bind(data: TicketDetailsData.JourneyDescriptionHeaderData) {
        // listOfNotNull drops a null part, so with noChange null the header is just the title,
        // with no trailing space.
        binding.journeyDescriptionHeader.setHeaderTextWithColor(null, listOfNotNull(data.title, data.noChange).joinToString(" "))
        binding.journeyDescriptionHeader.setBodyText(data.date)
    }

}
