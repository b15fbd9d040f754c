package app.status

import kotlinx.datetime.Instant

/** One incident of the service status: its text, the links for more, when it was posted and its kind. */
data class Incident(
    val id: String,
    val title: String,
    val description: IncidentItemList,
    val furtherInfo: String,
    val marketingInfo: String,
    val timestamp: Instant?,
    val type: IncidentType,
    val rag: Rag?,
)

/** An incident's description: its paragraphs. */
data class IncidentItemList(val items: List<IncidentItem>)

/** One paragraph of an incident's description, as lines. */
data class IncidentItem(val lines: List<String>)

/** Whether an incident is planned work or a disruption; any other value the service sends reads as OTHER. */
enum class IncidentType {
    PLANNED, UNPLANNED, OTHER;

    companion object {
        fun from(value: String?): IncidentType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: OTHER
    }
}
