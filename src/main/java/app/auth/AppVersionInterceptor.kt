package app.auth

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's version with every request, so the backend can answer each version in its form.
 */
class AppVersionInterceptor @Inject constructor(private val appVersion: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("AppVersion", appVersion).build())
}
