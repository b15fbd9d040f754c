package app.status

/** A service-status (PIDD) rating: red, amber or green. */
enum class Rag { RED, AMBER, GREEN }
