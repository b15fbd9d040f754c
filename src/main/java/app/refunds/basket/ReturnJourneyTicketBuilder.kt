/*
 * Appends the return leg of a journey to a ticket details list: first a header with the return
 * date range, then the departure and arrival row. The dates come from the fare data and are
 * reformatted from UTC into a weekday-and-date format.
 */
package app.refunds.basket

import app.ticketdetails2.TicketDetailsData
import app.util2.DateUtils
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData
import com.southwesttrains.journeyplanner.R

internal class ReturnJourneyTicketBuilder(
        private val fareData: FareData?,
        private val list: MutableList<TicketDetailsData>,
        private val builder: ReviewOrderItemsBuilder
): (String, String) -> Boolean {

    override fun invoke(departure: String, arrival: String): Boolean {
        val fromDate = DateUtils.reformatFromUtc(
                fareData?.outwardDate,
                DateUtils.weekdayCommaDateFormat
        )
        val toDate = DateUtils.reformatFromUtc(
                fareData?.validToDate,
                DateUtils.weekdayCommaDateFormat
        )
        // If either date is null or empty, the header has no date. Equal dates are shown once;
        // otherwise they appear as "from to to".
        val headerData = if (fromDate.isNullOrEmpty() || toDate.isNullOrEmpty()) {
            null
        } else {
            if (fromDate != toDate) {
                "$fromDate to $toDate"
            } else {
                fromDate
            }
        }
        // The header is added before the journey row, so it comes before that row in the list.
        list.add(TicketDetailsData.JourneyDescriptionHeaderData(
                builder.resources.getString(
                        R.string.ticket_details_return_journey
                ),
                date = headerData
        ))
        return list.add(TicketDetailsData.JourneyDescriptionData(departure, arrival))
    }
}
