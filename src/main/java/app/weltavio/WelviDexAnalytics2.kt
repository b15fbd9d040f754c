/*
 * Reports claim-flow analytics through an AnalyticsTracker injected by Koin. The two data-carrying
 * track methods build a list of EventParameter entries, adding each optional one only when it is
 * non-null, and send the list as one named event. The screen methods log fixed screen names and
 * classes. The private helpers wrap a single field as a parameter list.
 */
package app.weltavio

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import app.claims.WelviDexInfo
import app.order.DeliveryType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WelviDexAnalytics2 : AnalyticsAgent2, KoinComponent {

    /**
     * Resolved from Koin lazily on first use, so a tracker must be registered before any tracking
     * call runs.
     */
    private val analytics: AnalyticsTracker by inject()

    private fun bookingReferenceItems(welviDexInfo: WelviDexInfo): List<EventParameter> {
        return listOf(
            EventParameter.StringParameter(
                key = "booking_reference",
                value = welviDexInfo.bookingReference
            )
        )
    }

    private fun deliveryTypeItems(deliveryType: DeliveryType): List<EventParameter> {
        return listOf(
            EventParameter.StringParameter(key = "delivery_type", value = deliveryType.key)
        )
    }

    override fun trackCreateClaimClicked(
        isReturnOrTwoSingles: Boolean?,
        tripId: Int?,
        bookingReference: String?,
        ticketReference: String?,
        deliveryType: DeliveryType?,
        origin: String?,
        destination: String?,
        claimReference: String?,
        result: String,
        requestOrigin: String,
    ) {
        // Parameters keep the order of the add calls: the optional fields first, each skipped when
        // null, then result and requestOrigin, which are always sent. For example, with only
        // tripId = 5 set, the event carries trip_id, dr_create_claim_result and
        // dr_create_claim_origin.
        val items: MutableList<EventParameter> = mutableListOf()

        // A false flag is still sent; only null leaves it out.
        isReturnOrTwoSingles?.let {
            items.add(
                EventParameter.BooleanParameter(
                    "is_return_or_2_singles",
                    it
                ),
            )
        }

        tripId?.let {
            items.add(
                EventParameter.IntParameter(
                    "trip_id",
                    tripId
                )
            )
        }

        origin?.let {
            items.add(
                EventParameter.StringParameter(
                    "origin",
                    origin
                )
            )
        }

        destination?.let {
            items.add(
                EventParameter.StringParameter(
                    "destination",
                    destination
                )
            )
        }

        bookingReference?.let {
            items.add(EventParameter.StringParameter(key = "booking_reference", value = it))
        }

        ticketReference?.let {
            items.add(EventParameter.StringParameter(key = "ticket_reference", value = it))
        }

        claimReference?.let {
            items.add(EventParameter.StringParameter(key = "claim_reference", value = it))
        }

        // The delivery type is sent as its key string.
        deliveryType?.let {
            items.addAll(deliveryTypeItems(deliveryType))
        }

        items.add(EventParameter.StringParameter(key = "dr_create_claim_result", value = result))
        items.add(EventParameter.StringParameter(key = "dr_create_claim_origin", value = requestOrigin))

        analytics.logEvent(AnalyticsEvent(name = "dr_create_claim_clicked", items))
    }

    override fun trackViewTicketDetails(
        ticketId: String,
        isReturnOrTwoSingles: Boolean,
        itsoCardNumber: String?,
        welviDexInfo: WelviDexInfo,
    ) {
        val items: MutableList<EventParameter> = mutableListOf()

        items.add(EventParameter.StringParameter(key = "ticket_id", value = ticketId))
        // The flag is non-nullable here, so it is always present, unlike in
        // trackCreateClaimClicked.
        items.add(EventParameter.BooleanParameter(key = "is_return_or_2_singles", value = isReturnOrTwoSingles))

        itsoCardNumber?.let {
            items.add(EventParameter.StringParameter(key = "itso_card_number", value = it))
        }

        // The booking reference comes from WelviDexInfo, not from a separate argument.
        items.addAll(bookingReferenceItems(welviDexInfo))

        analytics.logEvent(AnalyticsEvent(name = "dr_data_view_ticket_details", items))
    }

    /**
     * Screen views carry only a screen name and class, with no extra parameters.
     */
    override fun trackClaimsScreen() {
        analytics.logScreenView(
            screenName = "dr_claim",
            screenClass = "CydeNiaViewModel"
        )
    }

    override fun trackJourneySelectionScreen() {
        analytics.logScreenView(
            screenName = "dr_journey_selection",
            screenClass = "WelviDexJourneySelectionViewModel"
        )
    }
}
