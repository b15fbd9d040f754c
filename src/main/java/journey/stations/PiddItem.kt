/*
 * Pairs a Rag status with its list of incident items.
 */
package journey.stations

import app.status.Rag

data class PiddItem(
    val rag: Rag,
    val incidents: List<IncidentItem>
)
