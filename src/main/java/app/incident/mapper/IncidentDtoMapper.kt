/*
 * Converts one IncidentDto into a domain Incident. It copies the id, title and info text, wraps
 * the lines of each description entry in an IncidentItem, and parses the timestamp, type and rag
 * through their own converters.
 */
package app.incident.mapper

import app.core.TimestampParser
import app.pidd.dto.IncidentDto
import app.status.Incident
import app.status.IncidentItem
import app.status.IncidentItemList
import app.status.IncidentType
import app.status.Rag

class IncidentDtoMapper {
    fun toIncident(model: IncidentDto): Incident = Incident(
        id = model.id,
        title = model.title,
        description = IncidentItemList(model.description.lines.map { IncidentItem(it.lines) }),
        furtherInfo = model.furtherInfo,
        marketingInfo = model.marketingInfo,
        timestamp = TimestampParser.parseDateTime(model.timestamp),
        type = IncidentType.from(model.type),
        rag = Rag.from(model.rag)
    )
}
