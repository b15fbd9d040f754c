package app.pidd.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One incident as the service sends it; the timestamp is ISO-8601 and type and rag are names. */
@Serializable
data class IncidentDto(
    val id: String,
    val title: String,
    val description: IncidentDescriptionDto,
    @SerialName("further-info") val furtherInfo: String,
    @SerialName("marketing-info") val marketingInfo: String,
    val timestamp: String? = null,
    val type: String,
    val rag: String
)

/** An incident's description: its paragraphs. */
@Serializable
data class IncidentDescriptionDto(val lines: List<IncidentParagraphDto>)

/** One paragraph of a description, as lines. */
@Serializable
data class IncidentParagraphDto(val lines: List<String>)
