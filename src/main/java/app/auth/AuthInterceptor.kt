/*
 * Adds a bearer Authorization header to each OkHttp request when the config reports Pico enabled
 * and a non-blank user auth token is stored; otherwise the request proceeds unchanged.
 */
package app.auth

import config.ConfigManager
import com.selridex.app.persistence.SecureStorageManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(private val configManager: ConfigManager, private val secureStorageManager: SecureStorageManager) :
    Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        // A missing token becomes an empty string, which the blank check then rejects.
        val authToken = secureStorageManager.getUserAuthToken() ?: ""

        val request: Request =
            if (configManager.isPicoEnabled() && !authToken.isNullOrBlank()) {
                chain.request().newBuilder()
                    .addHeader("Authorization", "Bearer $authToken")
                    .build()
            } else {
                chain.request()
            }

        return chain.proceed(request)
    }

}
