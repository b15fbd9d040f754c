package app.wallet.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ── Attributes — both lists fall back to empty when absent ────────────────────

@Serializable
data class AttributesDto(
    @SerialName("tickets")
    val tickets: List<TicketDto> = emptyList(),
    @SerialName("add-ons")
    val addons: List<AddonDto> = emptyList()
)
