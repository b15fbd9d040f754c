/*
 * Maps a PiddStatusDto to a PiddStatus by converting the overall rag and passing each incident to
 * IncidentDtoMapper, keeping the list order.
 */
package app.incident.mapper

import app.pidd.dto.PiddStatusDto
import app.status.PiddStatus
import app.status.Rag

class IncidentListMapper(
    private val incidentDtoMapper: IncidentDtoMapper
) {

    fun toIncidentList(model: PiddStatusDto): PiddStatus = PiddStatus(
        rag = Rag.from(model.rag),
        incidents = model.incidents.map(incidentDtoMapper::toIncident)
    )
}
