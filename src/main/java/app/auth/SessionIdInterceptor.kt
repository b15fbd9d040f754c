package app.auth

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Keeps the session id the backend gives ("Session-Id") and sends it back with each later request.
 */
class SessionIdInterceptor : Interceptor {

    @Volatile
    var sessionId: String? = null
        private set

    /** Starts a new session: the next request goes without a session id. */
    fun clear() {
        sessionId = null
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val current = sessionId
        val request = if (current == null) chain.request() else chain.request().newBuilder().header(HEADER, current).build()
        val response = chain.proceed(request)
        response.header(HEADER)?.let { sessionId = it }
        return response
    }

    companion object {
        const val HEADER = "Session-Id"
    }
}
