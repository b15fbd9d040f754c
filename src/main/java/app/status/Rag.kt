package app.status

/** A service-status (PIDD) rating: red, amber or green. */
enum class Rag {
    RED, AMBER, GREEN;

    companion object {
        /** The rating the service names (any case); a missing or unknown name reads as GREEN, no rating against it. */
        fun from(value: String?): Rag = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: GREEN
    }
}
