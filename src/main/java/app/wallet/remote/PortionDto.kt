/*
 * Describes one ticket portion by its departure and arrival times, validity window and ticket
 * type, all kept as unparsed nullable strings; every property has a default, so absent keys still
 * decode.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PortionDto(
    @SerialName("departure-is-flexible")
    var departureIsFlexible: Boolean = false,
    @SerialName("departure-time")
    val departureTime: String? = null,
    @SerialName("arrival-time")
    val arrivalTime: String? = null,
    @SerialName("valid-from")
    val validFrom: String? = null,
    @SerialName("valid-to")
    val validTo: String? = null,
    @SerialName("ticket-type-name")
    val ticketTypeName: String? = null,
    @SerialName("ticket-type-code")
    val ticketTypeCode: String? = null
)
