package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the KMM wallet model's full name, which encoded data carries; both fields are
 * nullable.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.Reservation")
data class Reservation(
    val direction: String?,
    val places: List<JourneyLegReservationPlace>?
)
