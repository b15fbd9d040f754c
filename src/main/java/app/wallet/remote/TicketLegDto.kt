/*
 * Serializable journey leg whose hyphenated JSON keys map to camelCase properties through
 * SerialName; every property is nullable and none has a default value.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TicketLegDto(
    @SerialName("origin-name") val originName: String?,
    @SerialName("destination-name") val destinationName: String?,
    @SerialName("aimed-departure-time") val aimedDepartureTime: String?,
    @SerialName("aimed-arrival-time") val aimedArrivalTime: String?,
    @SerialName("mode") val mode: String?,
    @SerialName("operator") val operator: String?,
    @SerialName("reservations") val reservations: List<ReservationDto>?,
) {
    companion object
}
