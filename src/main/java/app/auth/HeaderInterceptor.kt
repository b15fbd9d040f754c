package app.auth

import environment.ApiKeyProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's API key and platform with every request.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("X-App-Key", ApiKeyProvider.getApiKey())
                .header("X-App-Platform", "Android")
                .build()
        )
}
