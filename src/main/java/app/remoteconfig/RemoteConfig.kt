package app.remoteconfig

/**
 * Read-only view of remote settings; the Millis values are milliseconds and timeoutSeconds is
 * seconds.
 */
interface RemoteConfig {
    val cacheDurationMillis: Long

    val expiryMillis: Long

    val refreshIntervalMillis: Long

    val isAutoRefreshEnabled: Boolean

    val isDebugMode: Boolean
    val isOfflineMode: Boolean
    val isPromoEnabled: Boolean

    val maxPassengers: Int
    val timeoutSeconds: Int
    val retryCount: Int
}
