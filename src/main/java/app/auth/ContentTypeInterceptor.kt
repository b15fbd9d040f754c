package app.auth

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks requests as JSON unless they already name their content type.
 */
class ContentTypeInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header("Content-Type") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Content-Type", MediaTypes.getJsonMediaType().toString()).build())
    }
}
