package app.weltavio

import app.order.DeliveryType

/**
 * Delay repay analytics: the journey selection screen, the claim requests made from it and the
 * actions taken on the claims screen. clear() starts a new claims screen session.
 */
interface WelviDexAnalytics {

    fun viewJourneysScreen()

    fun requestSubmitted(
        tripId: Int,
        bookingRef: String,
        delType: DeliveryType?,
        dest: String?,
        origin: String?,
        reason: String,
        status: String,
        page: String,
    )

    fun trackAction(
        tripId: Int? = null,
        ticketId: String?,
        claimId: String? = null,
        drActionType: String,
        journeyStatus: String,
        triggerPoint: String,
        origin: String? = null,
        destination: String? = null,
        deliveryMethod: DeliveryType? = null,
    )

    fun clear()
}
