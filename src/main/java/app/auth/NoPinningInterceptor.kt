package app.auth

import app.log.Logger2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stands where the certificate pinner would be when pinning is on but no pins are known: requests
 * go ahead unpinned, and each is logged as such.
 */
class NoPinningInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        Logger2.warn(null, "No certificate pins; request to %s is not pinned", chain.request().url.host)
        return chain.proceed(chain.request())
    }
}
