/*
 * Turns each delay repay call into an AnalyticsEvent made of EventParameter items and logs it
 * through the tracker. Only trackAction filters repeats, through a key kept in reportedActions;
 * viewJourneysScreen and requestSubmitted send on every call.
 */
package app.welvidex.analytics

import app.analytics6.AnalyticsTracker
import app.analytics7.AnalyticsEvent
import app.analytics7.EventParameter
import app.order.DeliveryType
import app.weltavio.WelviDexAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the delay repay events to the app's AnalyticsTracker; a value that is absent is left out
 * of its event. An action on the claims screen is reported once per claim and result in a screen
 * session (clear() starts a new one).
 */
class WelviDexAnalyticsImpl : WelviDexAnalytics, KoinComponent {

    /**
     * Resolved lazily by Koin on first use.
     */
    private val analytics: AnalyticsTracker by inject()

    /**
     * Keys of the actions sent since this object was made or last cleared, held per instance.
     */
    private val reportedActions = mutableSetOf<String>()

    override fun viewJourneysScreen() {
        analytics.logScreenView(screenName = "dr_journey_selection", screenClass = "WelviDexJourneySelectionViewModel")
    }

    override fun requestSubmitted(
        tripId: Int,
        bookingRef: String,
        delType: DeliveryType?,
        dest: String?,
        origin: String?,
        reason: String,
        status: String,
        page: String,
    ) {
        val items = mutableListOf<EventParameter>(
            EventParameter.LongParameter("trip_id", tripId.toLong()),
            EventParameter.StringParameter("booking_ref", bookingRef),
        )
        // delivery_type, origin and destination are each skipped when null, so this event carries
        // 5 to 8 parameters.
        delType?.let { items.add(EventParameter.StringParameter("delivery_type", it.value)) }
        origin?.let { items.add(EventParameter.StringParameter("origin", it)) }
        dest?.let { items.add(EventParameter.StringParameter("destination", it)) }
        items.add(EventParameter.StringParameter("dr_action_type", reason))
        items.add(EventParameter.StringParameter("dr_request_status", status))
        items.add(EventParameter.StringParameter("dr_trigger_point", page))
        analytics.logEvent(AnalyticsEvent("dr_request_submitted", items))
    }

    override fun trackAction(
        tripId: Int?,
        ticketId: String?,
        claimId: String?,
        drActionType: String,
        journeyStatus: String,
        triggerPoint: String,
        origin: String?,
        destination: String?,
        deliveryMethod: DeliveryType?,
    ) {
        // Key example: ticket AB1, no claim, action view and status open give AB1/null/view/open.
        // Trip, places, delivery and trigger point are not in the key, so the same action from
        // another trigger point is dropped as well.
        if (!reportedActions.add("$ticketId/$claimId/$drActionType/$journeyStatus")) return
        // Six of these parameters are optional, so the event carries 3 to 9 items.
        val items = mutableListOf<EventParameter>()
        tripId?.let { items.add(EventParameter.LongParameter("trip_id", it.toLong())) }
        // The ticket id goes out as booking_ref, the name requestSubmitted uses for the booking
        // reference.
        ticketId?.let { items.add(EventParameter.StringParameter("booking_ref", it)) }
        claimId?.let { items.add(EventParameter.StringParameter("claim_ref", it)) }
        origin?.let { items.add(EventParameter.StringParameter("origin", it)) }
        destination?.let { items.add(EventParameter.StringParameter("destination", it)) }
        deliveryMethod?.let { items.add(EventParameter.StringParameter("delivery_type", it.value)) }
        items.add(EventParameter.StringParameter("dr_action_type", drActionType))
        items.add(EventParameter.StringParameter("dr_request_status", journeyStatus))
        items.add(EventParameter.StringParameter("dr_trigger_point", triggerPoint))
        analytics.logEvent(AnalyticsEvent("dr_claim_action", items))
    }

    override fun clear() {
        // A cleared key lets that action be sent once more.
        reportedActions.clear()
    }
}
