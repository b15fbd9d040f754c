/*
 * Bundles the action to take with one ticket's trip, booking and journey details.
 */
package app.claims

import app.order.DeliveryType

data class WelviDexTicketLinkInfo(
    val action: WelviDexAction,
    val tripId: Int,
    val bookingRef: String,
    val purchaseDate: String?,
    val deliveryType: DeliveryType?,
    val journey: JourneyInfo
)
