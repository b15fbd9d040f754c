package app.state

import app.remoteconfig.RemoteConfig

/**
 * Maps each SessionState property straight onto a remote config value, read fresh on every access.
 */
class RemoteConfigAdapter(
    private val kmmRemoteConfig: RemoteConfig,
) : SessionState {
    override val isActive: Boolean
        get() = kmmRemoteConfig.isPromoEnabled

    override val startTime: Long
        get() = kmmRemoteConfig.cacheDurationMillis

    override val retries: Int
        get() = kmmRemoteConfig.timeoutSeconds

    override val count: Int
        get() = kmmRemoteConfig.retryCount
}
