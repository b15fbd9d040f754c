/*
 * Holds one journey search and converts it into the parameters for the search analytics event.
 */
package app.search2

import app.analytics7.EventParameter
import app.analytics.ecommerce.EcommerceTracker.TicketType as TicketType2

public data class SearchData(
    val originCRS: String,
    val destinationCRS: String,
    val originName: String,
    val destinationName: String,
    val outwardDate: String,
    val returnDate: String,
    val searchResult: FirebaseOutcome,
    val minutesInAdvance: Int,
    val journeyType: TicketType2,
    val adultCount: Int,
    val childCount: Int,
) {
    /**
     * Always yields ten parameters in a fixed order. search_term joins the two codes with " - ",
     * so KGX and EDB give "KGX - EDB". Integer counts are widened to Long, so adultCount 2 becomes
     * 2L, and success and TYPE come from the enums' firebaseValue.
     */
    public fun toEventParameters(): List<EventParameter> = listOf(
        EventParameter.StringParameter("search_term", "$originCRS - $destinationCRS"),
        EventParameter.StringParameter("origin", originName),
        EventParameter.StringParameter("destination", destinationName),
        EventParameter.StringParameter("start_date", outwardDate),
        EventParameter.StringParameter("end_date", returnDate),
        EventParameter.LongParameter("success", searchResult.firebaseValue),
        EventParameter.LongParameter("DURATION", minutesInAdvance.toLong()),
        EventParameter.StringParameter("TYPE", journeyType.firebaseValue),
        EventParameter.LongParameter("ADULT_PAX", adultCount.toLong()),
        EventParameter.LongParameter("CHILD_PAX", childCount.toLong()),
    )
}
