package app.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name, so encoded data uses "Reservation"; both fields are
 * nullable.
 */
@Serializable
@SerialName("com.selridex.kmm.wallet.domain.model.Reservation")
data class Reservation2(
    val direction: String?,
    val places: List<JourneyLegReservationPlace>?
)
