/*
 * Holds one ticket portion's departure and arrival times, validity window and ticket type; every
 * field has a default, so decoding tolerates missing keys.
 */
package app.order

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.Portion")
data class Portion(
    val departureIsFlexible: Boolean = false,
    val departureTime: Instant? = null,
    val arrivalTime: Instant? = null,
    val validFrom: Instant? = null,
    val validTo: Instant? = null,
    val ticketTypeName: String? = null,
    val ticketTypeCode: String? = null
)
