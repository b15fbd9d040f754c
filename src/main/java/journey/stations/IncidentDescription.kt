package journey.stations

/** One block of an incident's description: its lines, as the service status detail shows them. */
data class IncidentDescription(val description: List<String>)
