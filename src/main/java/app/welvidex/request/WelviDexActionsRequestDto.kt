package app.welvidex.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks the delay repay service for the actions and claims of the customer's bookings. */
@Serializable
data class WelviDexActionsRequestDto(
    @SerialName("customer-id") val customerId: String?,
    @SerialName("customer-title") val customerTitle: String?,
    val bookings: List<WelviDexBookingRequestDto>?,
)
