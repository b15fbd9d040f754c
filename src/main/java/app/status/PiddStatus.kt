package app.status

/** The overall service status and the incidents behind it. */
data class PiddStatus(val rag: Rag, val incidents: List<Incident>)
