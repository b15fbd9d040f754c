/*
 * Deserializes a reservation place, reading the JSON "id" key into placeId; both fields are
 * nullable.
 */
package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JourneyLegReservationPlaceDto(
    @SerialName("coach") val coach: String?,
    @SerialName("id") val placeId: String?
)
