package app.client

/** Failures of the shared (Ktor) network layer, as its data sources report them. */
sealed class NetworkError(message: String?) : Exception(message) {

    /** The service answered that it can't serve the request; a suppressed one is not shown. */
    class ServiceError(message: String?, val isSuppressed: Boolean) : NetworkError(message)

    /** The service refused the request with an error body that says why, for the customer. */
    class BackendDetailedRequestError(val backendDetailedError: BackendDetailedError) :
        NetworkError(backendDetailedError.errors.firstOrNull()?.description)

    /** The service answered with an error status; [statusCode] is the HTTP status. */
    open class ResponseError(message: String?, val statusCode: Int) : NetworkError(message)

    /** A 4xx answer: the service refused the request itself (signed out, forbidden, not found). */
    class ClientRequestError(message: String?, statusCode: Int) : ResponseError(message, statusCode) {
        val isUnauthorized: Boolean get() = statusCode == 401

        fun isForbidden(): Boolean = statusCode == 403
    }
}
