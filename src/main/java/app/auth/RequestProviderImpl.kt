package app.auth

import app.config2.RemoteConfigProvider
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The certificate pinner for the endpoint's host (AppModule.provideEndpointClient), with the pins
 * the remote config holds under cert_data (comma-separated "sha256/..." pins). No pins (or no
 * host) gives no pinner; NetworkModule then adds NoPinningInterceptor.
 */
class RequestProviderImpl(
    private val endpoint: String,
    private val remoteConfigProvider: RemoteConfigProvider
) : RequestProvider {

    override fun provideRequest(): CertificatePinner? {
        val host = endpoint.toHttpUrlOrNull()?.host ?: return null
        val pins = remoteConfigProvider.getCertData().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (pins.isEmpty()) return null
        return CertificatePinner.Builder().add(host, *pins.toTypedArray()).build()
    }
}
