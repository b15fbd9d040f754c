package app.auth

import com.selridex.app.persistence.SecureStorageManager
import config.ConfigManager
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a refused request on builds with customer tokens (pico): when another call has stored a
 * newer token since, the request is sent again with it; otherwise the session is over and the
 * refusal goes back to the caller.
 */
class PicoAuthenticator(
    private val requestBuilder: RequestBuilder,
    private val configManager: ConfigManager,
    private val secureStorageManager: SecureStorageManager,
    private val sessionIdInterceptor: SessionIdInterceptor
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (!configManager.isPicoEnabled()) return null
        val sent = response.request.header("Authorization")?.removePrefix("Bearer ")
        val stored = secureStorageManager.getUserAuthToken()
        if (!stored.isNullOrBlank() && stored != sent) {
            return response.request.newBuilder().header("Authorization", "Bearer $stored").build()
        }
        sessionIdInterceptor.clear()
        return null
    }
}
