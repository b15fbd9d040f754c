package app.welvidex.request

import app.welvidex.dto.WelviDexTicketDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One booking of an actions request; its tickets only when they need fulfilment details. */
@Serializable
data class WelviDexBookingRequestDto(
    @SerialName("booking-reference") val bookingReference: String,
    @SerialName("purchased-date") val purchasedDate: String?,
    val tickets: List<WelviDexTicketDto>?,
)
