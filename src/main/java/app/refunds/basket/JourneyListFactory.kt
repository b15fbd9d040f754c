package app.refunds.basket

import app.ticketdetails2.TicketDetailsData

/**
 * JourneyListFactory creates a basic journey list for a departure and an arrival.
 */
internal object JourneyListFactory : (String, String) -> List<TicketDetailsData> {
    /**
     * Returns a list with a JourneyDescriptionData for the given departure and arrival.
     */
    override fun invoke(departure: String, arrival: String): List<TicketDetailsData> = listOf(
        TicketDetailsData.JourneyDescriptionData(
            departure,
            arrival
        )
    )
}
