/*
 * Serializable reservation with a nullable direction and a nullable list of places.
 */
package app.wallet.remote

import kotlinx.serialization.Serializable

@Serializable
data class ReservationDto(
    val direction: String?,
    val places: List<JourneyLegReservationPlaceDto>?,
) {
    companion object
}
