package app.welvidex.request

import app.welvidex.dto.WelviDexCustomerDto
import app.welvidex.dto.WelviDexJourneyDto
import app.welvidex.dto.WelviDexTicketDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks the delay repay service for an action link: the source says what the link is for (a new
 * claim for a journey, or an action on an existing claim, named by its reference).
 */
@Serializable
data class WelviDexLinkRequestDto(
    val source: String,
    @SerialName("booking-reference") val bookingRef: String,
    @SerialName("purchase-date") val purchaseDate: String?,
    @SerialName("claim-reference") val claimReference: String?,
    @SerialName("redirect-url") val redirectUrl: String,
    val journeys: List<WelviDexJourneyDto>?,
    val tickets: List<WelviDexTicketDto>?,
    val customer: WelviDexCustomerDto?,
)
