package app.auth

import com.selridex.app.persistence.SecureStorageManager
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the logged-in customer's retail session token ("RetailHubSession") when there is one;
 * TokenAuthenticator reads it back from a refused request.
 */
class RequestInterceptor @Inject constructor(private val secureStorageManager: SecureStorageManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secureStorageManager.getUserAuthToken()
        if (token.isNullOrBlank()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("RetailHubSession", token).build())
    }
}
