/*
 * Immutable incident record whose fields all default, so an empty instance needs no arguments.
 */
package journey.stations

import app.status.Rag

data class IncidentItem(val id: String = "", val title: String = "", val rag: Rag? = null, val furtherInfo: String = "", val marketingInfo: String = "", val description: List<IncidentDescription> = emptyList())
