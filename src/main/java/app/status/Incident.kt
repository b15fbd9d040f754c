package app.status

/** One incident of the service status: its text lines and the links for more. */
data class Incident(
    val id: String,
    val title: String,
    val rag: Rag?,
    val description: List<String>,
    val furtherInfo: String,
    val marketingInfo: String,
)
