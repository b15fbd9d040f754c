package app.auth

import okhttp3.Authenticator
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * The app's OkHttp client setup: content type, logging, API key and app version from the start;
 * the rest is added before build().
 */
class RequestBuilderImpl(
    contentTypeInterceptor: Interceptor,
    loggingInterceptor: Interceptor,
    apiKeyInterceptor: Interceptor,
    appVersionInterceptor: Interceptor
) : RequestBuilder {

    private val builder = OkHttpClient.Builder()
        .addInterceptor(contentTypeInterceptor)
        .addInterceptor(apiKeyInterceptor)
        .addInterceptor(appVersionInterceptor)
        .addInterceptor(loggingInterceptor)

    override fun addInterceptor(interceptor: Interceptor) {
        builder.addInterceptor(interceptor)
    }

    override fun setAuthenticator(authenticator: Authenticator) {
        builder.authenticator(authenticator)
    }

    override fun setCertificatePinner(certificatePinner: CertificatePinner) {
        builder.certificatePinner(certificatePinner)
    }

    override fun build(): OkHttpClient = builder.build()
}
