/*
 * Fills a season-ticket card by putting the valid-from and valid-to dates in two header bodies and
 * the departure and arrival locations on the journey card.
 */
package ticketdetails.viewholder

import app.ticketdetails2.TicketDetailsData
import app.ui.binding3.JourneyCardBinding
import app.ui.adapters.BaseViewHolder

class JourneyDescriptionViewHolder(private val binding: JourneyCardBinding) : BaseViewHolder<TicketDetailsData.JourneyDescriptionSeasonData>(binding.root) {

    override fun bind(data: TicketDetailsData.JourneyDescriptionSeasonData) {
        binding.validHeader.setBodyText(data.validFrom)
        binding.expiredHeader.setBodyText(data.validTo)
        binding.journeyCardSeason.setJourneyDetails(data.departureLocation, data.arrivalLocation)
    }
}
