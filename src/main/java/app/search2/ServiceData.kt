/*
 * Describes one service as an analytics item for the item-list events.
 */
package app.search2

import app.analytics7.EventParameter
import app.analytics.ecommerce.EcommerceTracker.TicketType as TicketType2

public data class ServiceData(
    val operators: List<String>,
    val journeyType: TicketType2,
    val service: FirebaseJourneyDirection,
    val status: FirebaseDisruptionType,
    val origin: String,
    val destination: String,
) {
    /**
     * Yields seven parameters. item_brand joins operators with "|", so ["A", "B"] gives "A|B" and
     * an empty list gives an empty string. item_category5 is the same fixed "Service" for every
     * item.
     */
    public fun toEventParameters(): List<EventParameter> = listOf(
        EventParameter.StringParameter("item_brand", operators.joinToString(separator = "|")),
        EventParameter.StringParameter("item_category2", journeyType.firebaseValue),
        EventParameter.StringParameter("item_category3", service.firebaseValue),
        EventParameter.StringParameter("item_category4", status.firebaseValue),
        EventParameter.StringParameter("item_category5", "Service"),
        EventParameter.StringParameter("origin", origin),
        EventParameter.StringParameter("destination", destination),
    )
}
