package app.order

/**
 * The status of a network call.
 *
 * @property loading True while a network request is in progress.
 * @property error The error of the request, if any.
 */
data class NetworkStatus(
    val loading: Boolean = false,
    val error: Throwable? = null,
)
