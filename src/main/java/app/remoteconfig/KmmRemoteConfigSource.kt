/*
 * Adapts a ConfigLookup to the RemoteConfig interface by mapping each property to one key in
 * RemoteConfigDefaults. Every getter calls the lookup again on each access, so values are never
 * cached here. Integer values are converted to the units the interface expects before they are
 * returned.
 */
package app.remoteconfig

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

class KmmRemoteConfigSource(private val kmmRemoteConfigProvider: ConfigLookup) : RemoteConfig {

    override val isOfflineMode: Boolean
        get() = kmmRemoteConfigProvider.getBoolean(RemoteConfigDefaults.TEALIUM_ENABLED)

    override val isDebugMode: Boolean
        get() = kmmRemoteConfigProvider.getBoolean(RemoteConfigDefaults.PIDD_ENABLED)

    override val expiryMillis: Long
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.PIDD_REFRESH_TIME).seconds.inWholeMilliseconds

    override val isPromoEnabled: Boolean
        get() = kmmRemoteConfigProvider.getBoolean(RemoteConfigDefaults.FTT_ENABLED)

    override val cacheDurationMillis: Long
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.FTT_REFRESH_TIME).seconds.inWholeMilliseconds

    override val timeoutSeconds: Int
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.FTT_ITEM_DEPARTURE_DISPLAY_BUFFER)

    override val maxPassengers: Int
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.FTT_ITEM_ARRIVAL_DISPLAY_BUFFER)

    override val retryCount: Int
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.WALLET_FETCH_EXPIRED_TICKETS_LIMIT)

    override val isAutoRefreshEnabled: Boolean
        get() = kmmRemoteConfigProvider.getBoolean(RemoteConfigDefaults.DELAY_REPAY_ENABLED)

    override val refreshIntervalMillis: Long
        get() = kmmRemoteConfigProvider.getInt(RemoteConfigDefaults.DELAY_REPAY_ACTIONS_CACHE_DURATION).hours.inWholeMilliseconds
}
