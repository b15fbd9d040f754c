package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Add-on DTO ───────────────────────────────────────────────────────────────

@Serializable
data class AddonDto(
    @SerialName("booking-reference")
    val bookingReference: String,
    @SerialName("id")
    val id: String,
    @SerialName("purchased")
    val purchased: String,
    @SerialName("ready-to-use-from")
    val readyToUseFrom: String?,
    @SerialName("ready-to-use-to")
    val readyToUseTo: String?,
    @SerialName("ticket-type-description")
    val ticketTypeDescription: String?,
    @SerialName("age-group")
    val ageGroup: String?,
    @SerialName("region")
    val region: String?,
    @SerialName("passenger")
    val passenger: AddonPassengerDto?
)
