package app.config2

/**
 * A web link the remote config names; path is null when the config sets none.
 */
interface LinkConfig {
    val path: String?
}
