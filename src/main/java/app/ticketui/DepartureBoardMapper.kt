/*
 * Converts status-layer departure-board data into UI state. mapPiddResponse turns the optional
 * PiddStatus into a PiddItem through mapPiddBoard, and mapPiddBoard sends each incident through
 * mapIncident.
 */
package app.ticketui

import app.status.GetPiddResponse
import app.status.Incident
import app.status.PiddStatus
import journey.stations.IncidentDescription
import journey.stations.IncidentItem
import journey.stations.PiddItem
import journey.stations.PiddState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DepartureBoardMapper {

    /**
     * The zone is fixed, so UK clock time is shown on any device. For example, an epoch value of
     * 1700000000000 ms formats as "22:13".
     */
    private val hourMinutesTimeFormat = SimpleDateFormat("HH:mm", Locale.UK).apply {
        timeZone = TimeZone.getTimeZone("Europe/London")
    }

    private fun mapPiddBoard(status: PiddStatus) =
        PiddItem(rag = status.rag, incidents = status.incidents.map { mapIncident(it) })

    /**
     * Each description paragraph becomes an IncidentDescription block of its lines.
     */
    fun mapIncident(incident: Incident): IncidentItem {
        val incidentDescriptions =
            incident.description.items.map { IncidentDescription(it.lines) }
        return IncidentItem(
            id = incident.id,
            title = incident.title,
            rag = incident.rag,
            furtherInfo = incident.furtherInfo,
            marketingInfo = incident.marketingInfo,
            description = incidentDescriptions
        )
    }

    fun mapPiddResponse(piddResponse: GetPiddResponse): PiddState {
        // A null data gives null board data. Any non-null throwable, whatever its type, sets
        // hasNetworkError.
        return PiddState(
            data = piddResponse.data?.let { mapPiddBoard(it) },
            isLoading = piddResponse.isLoading,
            hasNetworkError = piddResponse.throwable != null,
            updateTime = hourMinutesTimeFormat.format(Date(piddResponse.updatedTime))
        )
    }

}
