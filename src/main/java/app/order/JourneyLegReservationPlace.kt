package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Various places for coach, seat number details
 **/
@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.JourneyLegReservationPlace")
data class JourneyLegReservationPlace(
    val coach: String?,
    val placeId: String?,
)
