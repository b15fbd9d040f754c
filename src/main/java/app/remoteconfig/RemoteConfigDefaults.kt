/*
 * Holds the remote config key names and a map of a default value for each key.
 */
package app.remoteconfig

/**
 * The key constants sit on the companion, so they are usable without an instance, while the
 * defaults map is built for each instance.
 */
class RemoteConfigDefaults {

    companion object {
        const val TEALIUM_ENABLED = "tealium_enabled"
        const val PIDD_ENABLED = "pidd_enabled"
        const val PIDD_REFRESH_TIME = "pidd_refresh_time"
        const val FTT_ENABLED = "ftt_enabled"
        const val FTT_REFRESH_TIME = "ftt_refresh_time"
        const val FTT_ITEM_DEPARTURE_DISPLAY_BUFFER = "ftt_item_departure_display_buffer"
        const val FTT_ITEM_ARRIVAL_DISPLAY_BUFFER = "ftt_item_arrival_display_buffer"
        const val WALLET_FETCH_EXPIRED_TICKETS_LIMIT = "wallet_fetch_expired_tickets_limit"
        const val DELAY_REPAY_ENABLED = "delay_repay_enabled"
        const val DELAY_REPAY_ACTIONS_CACHE_DURATION = "delay_repay_actions_cache_duration"
    }

    /**
     * The values are Boolean or Int. KmmRemoteConfigSource reads the two refresh times as seconds
     * and the delay repay cache duration as hours.
     */
    val defaults: Map<String, Any> = mapOf(
        TEALIUM_ENABLED to false,
        PIDD_ENABLED to false,
        PIDD_REFRESH_TIME to 120,
        FTT_ENABLED to false,
        FTT_REFRESH_TIME to 120,
        FTT_ITEM_DEPARTURE_DISPLAY_BUFFER to 60,
        FTT_ITEM_ARRIVAL_DISPLAY_BUFFER to 60,
        WALLET_FETCH_EXPIRED_TICKETS_LIMIT to 140,
        DELAY_REPAY_ENABLED to false,
        DELAY_REPAY_ACTIONS_CACHE_DURATION to 12
    )
}
