package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Attributes — both lists fall back to empty when absent ────────────────────

@Serializable
data class AttributesDto(
    @SerialName("tickets")
    val tickets: List<TicketDto> = emptyList(),
    @SerialName("add-ons")
    val addons: List<AddonDto> = emptyList(),
    @SerialName("earliest-date")
    val earliestDate: String? = null,
    @SerialName("latest-date")
    val latestDate: String? = null
)
