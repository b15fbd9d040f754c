/*
 * Exposes remote config values through the SessionState interface, with each getter reading one
 * config property on every call without conversion.
 */
package app.state

import app.remoteconfig.RemoteConfig

class RemoteConfigAdapter(
    private val kmmRemoteConfig: RemoteConfig,
) : SessionState {
    override fun isActive(): Boolean = kmmRemoteConfig.isPromoEnabled

    override fun getStartTime(): Long = kmmRemoteConfig.cacheDurationMillis

    override fun getRetries(): Int = kmmRemoteConfig.timeoutSeconds

    override fun getCount(): Int = kmmRemoteConfig.retryCount
}
