package app.pidd.dto

import kotlinx.serialization.Serializable

/** The overall rating (red, amber, green) and the incidents behind it. */
@Serializable
data class PiddStatusDto(
    val rag: String,
    val incidents: List<IncidentDto>
)
